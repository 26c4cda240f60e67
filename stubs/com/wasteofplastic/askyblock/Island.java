// Stand-in for ASkyBlock's Island: a square around its centre, its owner and its members (the owner and the team).
package com.wasteofplastic.askyblock;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;

public class Island {
  final Location center;
  final List<UUID> members;

  Island(Location center, List<UUID> members) {
    this.center = center;
    this.members = members;
  }

  public Location getCenter() {
    return center;
  }

  public UUID getOwner() {
    return members.get(0);
  }

  public List<UUID> getMembers() {
    return members;
  }

  public boolean onIsland(Location location) {
    return location.getWorld() == center.getWorld() && Math.abs(location.getX() - center.getX()) < 50
        && Math.abs(location.getZ() - center.getZ()) < 50;
  }
}
