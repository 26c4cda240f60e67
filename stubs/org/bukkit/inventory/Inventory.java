// Stand-in for Bukkit's Inventory: numbered slots (null when empty) under a title.
package org.bukkit.inventory;

import org.bukkit.ChatColor;

public class Inventory {
  final ItemStack[] items;
  final String name;

  public Inventory(int size, String name) {
    this.items = new ItemStack[size];
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public ItemStack getItem(int slot) {
    return items[slot];
  }

  public void setItem(int slot, ItemStack item) {
    items[slot] = item;
  }

  public ItemStack[] getContents() {
    return items.clone();
  }

  public void addItem(ItemStack... stacks) {
    for (ItemStack stack : stacks) {
      for (int slot = 0; slot < items.length; slot++) {
        if (items[slot] == null) {
          items[slot] = stack;
          break;
        }
      }
    }
  }

  /** The title, then each filled slot on a line of its own. */
  @Override
  public String toString() {
    StringBuilder text = new StringBuilder(ChatColor.stripColor(name));
    for (int slot = 0; slot < items.length; slot++) {
      if (items[slot] != null) {
        text.append("\n  ").append(slot).append(": ").append(items[slot]);
      }
    }
    return text.toString();
  }
}
