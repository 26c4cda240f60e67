// Stand-in for Citizens' NPCRegistry: the NPCs by id, given out in increasing order from 0.
package net.citizensnpcs.api.npc;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.EntityType;

public class NPCRegistry implements Iterable<NPC> {
  final Map<Integer, NPC> npcs = new TreeMap<>();
  int next;

  /**
   * Ignores the type, unlike Citizens.
   */
  public NPC createNPC(EntityType type, String name) {
    NPC npc = new NPC(this, next++, name);
    npcs.put(npc.getId(), npc);
    return npc;
  }

  public NPC getById(int id) {
    return npcs.get(id);
  }

  @Override
  public Iterator<NPC> iterator() {
    return npcs.values().iterator();
  }
}
