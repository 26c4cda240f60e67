// Stand-in for Bukkit's static Bukkit class (Bukkit/Spigot 1.12 is served by no reachable registry).
package org.bukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class Bukkit {
  public static Inventory createInventory(Object holder, InventoryType type, String title) {
    return new Inventory(type.getDefaultSize(), title);
  }

  public static Inventory createInventory(Object holder, int size, String title) {
    return new Inventory(size, title);
  }
}
