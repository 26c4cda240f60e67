/*
 * Renames a player's farmer NPC to the next chat line once the player is flagged in
 * npcnameplayers: the line is cancelled, data.yml is reloaded from disk to find the NPC id under
 * datas.<name>.npcid, and the player is told the new name.
 */
package han.devlog.events;

import han.devlog.Main;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPCRegistry;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {

  Main p;

  public Chat(Main pl) {
    p = pl;
  }

  @EventHandler
  public void chat(AsyncPlayerChatEvent e) {
    // remove both tests and clears the flag, so each flag lets only one line through.
    if (p.npcnameplayers.remove(e.getPlayer().getName())) {
      e.setCancelled(true);
      Player player = e.getPlayer();
      p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
      NPCRegistry registry = CitizensAPI.getNPCRegistry();
      registry.getById(p.dataconfig.getInt("datas." + player.getName() + ".npcid")).setName(e.getMessage());
      player.sendMessage(ChatColor.GREEN + "Çiftçinin ismi " + e.getMessage() + " olarak değiştirildi!");
    }
  }
}
