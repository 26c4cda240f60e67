// Stand-in for the ASkyBlock plugin's API (no reachable registry serves ASkyBlock): islands are squares of
// 100 blocks side by side along x in the island world, each with an owner and a team.
package com.wasteofplastic.askyblock;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class ASkyBlockAPI {
  static ASkyBlockAPI instance;
  final World world;
  final List<Island> islands = new ArrayList<>();

  /** The host starts ASkyBlock over its island world; this becomes the instance. */
  public ASkyBlockAPI(World world) {
    this.world = world;
    instance = this;
  }

  public static ASkyBlockAPI getInstance() {
    return instance;
  }

  public World getIslandWorld() {
    return world;
  }

  public Island getIslandAt(Location location) {
    for (Island island : islands) {
      if (island.onIsland(location)) {
        return island;
      }
    }
    return null;
  }

  /** Makes the next island; the first of the members is its owner. */
  public Island newIsland(List<UUID> members) {
    Island island = new Island(new Location(world, islands.size() * 100, 120, 0), members);
    islands.add(island);
    return island;
  }
}
