// Stand-in for ASkyBlock's IslandResetEvent: the owner has reset the island.
package com.wasteofplastic.askyblock.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class IslandResetEvent extends Event {
  final Player player;

  public IslandResetEvent(Player player) {
    this.player = player;
  }

  public Player getPlayer() {
    return player;
  }
}
