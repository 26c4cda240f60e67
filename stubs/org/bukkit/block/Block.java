// Stand-in for Bukkit's Block: one position of a world and its type.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
  final Location location;
  Material type = Material.AIR;

  public Block(Location location) {
    this.location = location;
  }

  public Material getType() {
    return type;
  }

  public void setType(Material type) {
    this.type = type;
  }

  public BlockState getState() {
    return new BlockState(location, type);
  }
}
