// Stand-in for Bukkit's InventoryClickEvent: a click on a slot of the inventory a player has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
  final Player player;
  final Inventory inventory;
  final int slot;
  final ClickType click;

  public InventoryClickEvent(Player player, Inventory inventory, int slot, ClickType click) {
    this.player = player;
    this.inventory = inventory;
    this.slot = slot;
    this.click = click;
  }

  public Player getWhoClicked() {
    return player;
  }

  public Inventory getInventory() {
    return inventory;
  }

  public ItemStack getCurrentItem() {
    return inventory.getItem(slot);
  }

  public ClickType getClick() {
    return click;
  }
}
