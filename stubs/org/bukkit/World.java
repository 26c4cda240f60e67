// Stand-in for a Minecraft world in Bukkit: its blocks by position, AIR where nothing was set.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
  final String name;
  final Map<List<Integer>, Block> blocks = new HashMap<>();

  public World(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public Block getBlockAt(Location l) {
    List<Integer> at = Arrays.asList((int) Math.floor(l.x), (int) Math.floor(l.y), (int) Math.floor(l.z));
    return blocks.computeIfAbsent(at, k -> new Block(new Location(this, k.get(0), k.get(1), k.get(2))));
  }
}
