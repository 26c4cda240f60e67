// Stand-in for Bukkit's InventoryType: the one type the plugin opens.
package org.bukkit.event.inventory;

public enum InventoryType {
  DISPENSER(9);

  final int size;

  InventoryType(int size) {
    this.size = size;
  }

  public int getDefaultSize() {
    return size;
  }
}
