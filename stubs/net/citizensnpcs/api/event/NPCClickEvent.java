// Stand-in for Citizens' NPCClickEvent: a player clicked an NPC.
package net.citizensnpcs.api.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class NPCClickEvent extends Event {
  final Player clicker;

  NPCClickEvent(Player clicker) {
    this.clicker = clicker;
  }

  public Player getClicker() {
    return clicker;
  }
}
