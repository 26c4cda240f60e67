// Stand-in for Citizens' NPCRightClickEvent.
package net.citizensnpcs.api.event;

import org.bukkit.entity.Player;

/**
 * Unlike Citizens' event, it carries no clicked NPC.
 */
public class NPCRightClickEvent extends NPCClickEvent {
  public NPCRightClickEvent(Player clicker) {
    super(clicker);
  }
}
