/*
 * Opens the deposit screen from the plugin's gui when a player clicks any Citizens NPC. Left and
 * right clicks run the same steps: the clicker must stand in the world named "ASkyBlock" on an
 * island, and the screen opens only if their UUID is among that island's members.
 */
package han.devlog.events;

import com.wasteofplastic.askyblock.ASkyBlockAPI;

import han.devlog.Main;

import java.util.UUID;

import net.citizensnpcs.api.event.NPCLeftClickEvent;
import net.citizensnpcs.api.event.NPCRightClickEvent;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class NPC implements Listener {

  Main p;

  public NPC(Main pl) {
    p = pl;
  }

  @EventHandler
  public void rightClick(NPCRightClickEvent e) {
    Player player = e.getClicker();
    p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
    // The world name check comes first so the island lookup runs only for clicks made in that
    // world.
    if (player.getLocation().getWorld().getName().equals("ASkyBlock")
        && ASkyBlockAPI.getInstance().getIslandAt(player.getLocation()) != null) {
      // The loop keeps going after a match, so the screen opens once for each member entry equal
      // to the clicker's UUID.
      for (UUID member : ASkyBlockAPI.getInstance().getIslandAt(player.getLocation()).getMembers()) {
        if (player.getUniqueId().equals(member)) {
          p.gui().depo(player);
        }
      }
    }
  }

  @SuppressWarnings("deprecation")
  @EventHandler
  public void leftClick(NPCLeftClickEvent e) {
    Player player = e.getClicker();
    p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
    // Same rules as a right click; a player outside the island world or off any island gets no
    // response.
    if (player.getLocation().getWorld().getName().equals("ASkyBlock")
        && ASkyBlockAPI.getInstance().getIslandAt(player.getLocation()) != null) {
      for (UUID member : ASkyBlockAPI.getInstance().getIslandAt(player.getLocation()).getMembers()) {
        if (player.getUniqueId().equals(member)) {
          p.gui().depo(player);
        }
      }
    }
  }
}
