/*
 * Makes sure every joining player has a farmer flag in the data file, writing false only when the
 * key is missing so an existing true value is never overwritten; save failures are ignored.
 */
package han.devlog.events;

import han.devlog.Main;

import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {

  Main p;

  public Join(Main pl) {
    p = pl;
  }

  @EventHandler()
  public void join(PlayerJoinEvent e) {
    Player player = e.getPlayer();
    p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
    if (!p.dataconfig.isSet("datas." + player.getName() + ".farmer")) {
      p.dataconfig.set("datas." + player.getName() + ".farmer", false);
      try {
        p.dataconfig.save(p.data);
      } catch (IOException e1) {
      }
    }
  }
}
