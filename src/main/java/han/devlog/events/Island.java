/*
 * Wipes a player's farming state when their island is reset. The Citizens NPC recorded under their
 * npcid is despawned and destroyed, then the farmer flag is set to false and the npcid and all
 * five crop counters are removed before the data file is saved.
 */
package han.devlog.events;

import com.wasteofplastic.askyblock.events.IslandResetEvent;

import han.devlog.Main;

import java.io.IOException;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPCRegistry;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class Island implements Listener {

  Main p;

  public Island(Main pl) {
    p = pl;
  }

  @EventHandler
  public void reset(IslandResetEvent e) {
    p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
    NPCRegistry registry = CitizensAPI.getNPCRegistry();

    // The NPC is removed only when an id was stored; looking it up twice fetches the same entry
    // for despawning and for destroying.
    if (p.dataconfig.isSet("datas." + e.getPlayer().getName() + ".npcid")) {
      registry.getById(p.dataconfig.getInt("datas." + e.getPlayer().getName() + ".npcid")).despawn();
      registry.getById(p.dataconfig.getInt("datas." + e.getPlayer().getName() + ".npcid")).destroy();
    }

    p.dataconfig.set("datas." + e.getPlayer().getName() + ".farmer", false);
    // Setting a key to null deletes it, so a later read of any counter gives 0 until growth is
    // counted again.
    p.dataconfig.set("datas." + e.getPlayer().getName() + ".npcid", null);
    p.dataconfig.set("datas." + e.getPlayer().getName() + ".melon", null);
    p.dataconfig.set("datas." + e.getPlayer().getName() + ".pumpkin", null);
    p.dataconfig.set("datas." + e.getPlayer().getName() + ".cactus", null);
    p.dataconfig.set("datas." + e.getPlayer().getName() + ".wheat", null);
    p.dataconfig.set("datas." + e.getPlayer().getName() + ".sugar", null);
    try {
      p.dataconfig.save(p.data);
    } catch (IOException error) {

      error.printStackTrace();
    }
  }
}
