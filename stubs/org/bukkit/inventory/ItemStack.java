// Stand-in for Bukkit's ItemStack: a type, an amount and a meta, of which getItemMeta hands back a copy.
package org.bukkit.inventory;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
  final Material type;
  int amount = 1;
  ItemMeta meta = new ItemMeta();

  public ItemStack(Material type) {
    this.type = type;
  }

  public void setAmount(int amount) {
    this.amount = amount;
  }

  public ItemMeta getItemMeta() {
    return meta.clone();
  }

  public void setItemMeta(ItemMeta meta) {
    this.meta = meta.clone();
  }

  /** Material, amount, display name and the lore lines that are not blank. */
  @Override
  public String toString() {
    String text = type + " x" + amount;
    if (meta.getDisplayName() != null) {
      text += " " + ChatColor.stripColor(meta.getDisplayName());
    }
    if (meta.getLore() != null) {
      for (String line : meta.getLore()) {
        text += line.trim().isEmpty() ? "" : " | " + ChatColor.stripColor(line);
      }
    }
    return text;
  }
}
