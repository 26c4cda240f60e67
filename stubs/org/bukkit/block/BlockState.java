// Stand-in for Bukkit's BlockState: a snapshot of a block's type, which later changes to the block leave alone.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class BlockState {
  final Location location;
  final Material type;

  BlockState(Location location, Material type) {
    this.location = location;
    this.type = type;
  }

  public World getWorld() {
    return location.getWorld();
  }

  public Location getLocation() {
    return location;
  }

  public Material getType() {
    return type;
  }
}
