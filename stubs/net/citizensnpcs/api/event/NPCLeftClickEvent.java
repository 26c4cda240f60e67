// Stand-in for Citizens' NPCLeftClickEvent.
package net.citizensnpcs.api.event;

import org.bukkit.entity.Player;

/**
 * Unlike Citizens' event, it carries no clicked NPC.
 */
public class NPCLeftClickEvent extends NPCClickEvent {
  public NPCLeftClickEvent(Player clicker) {
    super(clicker);
  }
}
