// Stand-in for Citizens' MetadataStore: an NPC's data by key.
package net.citizensnpcs.api.npc;

import java.util.HashMap;
import java.util.Map;

public class MetadataStore {
  final Map<String, Object> values = new HashMap<>();

  public void set(String key, Object value) {
    values.put(key, value);
  }
}
