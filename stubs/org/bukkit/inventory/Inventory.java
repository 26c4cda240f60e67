// Stand-in for Bukkit's Inventory: numbered slots (null when empty) under a title; the first slots are its storage,
// where added items go (a player's has its armour and off-hand slots after them).
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.ChatColor;

public class Inventory {
  final ItemStack[] items;
  final int storage;
  final String name;

  public Inventory(int size, String name) {
    this(size, size, name);
  }

  public Inventory(int size, int storage, String name) {
    this.items = new ItemStack[size];
    this.storage = storage;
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

  public ItemStack[] getStorageContents() {
    return Arrays.copyOf(items, storage);
  }

  /**
   * Unlike Bukkit, never merges stacks; a stack that finds no empty slot is lost.
   */
  public void addItem(ItemStack... stacks) {
    for (ItemStack stack : stacks) {
      for (int slot = 0; slot < storage; slot++) {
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
