// Stand-in for the Citizens plugin's API (no reachable registry serves Citizens): the NPC registry the host set.
package net.citizensnpcs.api;

import net.citizensnpcs.api.npc.NPCRegistry;

public class CitizensAPI {
  static NPCRegistry registry;

  public static NPCRegistry getNPCRegistry() {
    return registry;
  }

  public static void setNPCRegistry(NPCRegistry npcRegistry) {
    registry = npcRegistry;
  }
}
