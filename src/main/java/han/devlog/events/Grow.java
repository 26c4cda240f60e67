/*
 * Turns crop growth on skyblock islands into stored counters for island owners whose farmer flag
 * is on. For wheat, melon stems and pumpkin stems, the growth is cancelled and the owner's
 * matching counter in the shared data file goes up by one. For cactus and sugar cane, a task runs
 * 50 ticks later, clears the grown block to air and raises its counter. The data file is reloaded
 * before each read and saved after each change, so every counter is read fresh from disk.
 */
package han.devlog.events;

import com.wasteofplastic.askyblock.ASkyBlockAPI;

import han.devlog.Main;

import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockGrowEvent;

public class Grow implements Listener {

  Main p;

  public Grow(Main pl) {
    p = pl;
  }

  @EventHandler
  public void grow(BlockGrowEvent e) {
    try {
      Block blocktest = e.getBlock();
      BlockState block = blocktest.getState();
      // Only blocks in the island world are handled; growth in any other world goes on untouched.
      if (block.getWorld().getName().equals(ASkyBlockAPI.getInstance().getIslandWorld().getName())) {
        // The island owner is looked up among online players by UUID, so an offline owner gives
        // null here; the getName call below then throws, and the outer catch lets the growth go
        // ahead.
        OfflinePlayer player =
            p.getServer().getPlayer(ASkyBlockAPI.getInstance().getIslandAt(block.getLocation())
                .getOwner());
        p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
        // The farmer flag is read from the freshly loaded file; a missing key reads as false, so
        // owners without the flag keep normal growth.
        if (p.dataconfig.getBoolean("datas." + player.getName() + ".farmer")) {
          if (player != null) {
            if (block.getType().equals(Material.CROPS)) {
              // Cancelling keeps the crop at its current stage, so every attempted growth step is
              // counted again; a wheat plant that tries to grow three times adds 3.
              e.setCancelled(true);
              // Reloading right before the read-increment-save keeps the counter tied to the file
              // rather than to whatever another handler left in the shared field, e.g. a stored 4
              // becomes 5 and is written back at once.
              p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
              int wheat = p.dataconfig.getInt("datas." + player.getName() + ".wheat");
              p.dataconfig.set("datas." + player.getName() + ".wheat", wheat + 1);
              try {
                p.dataconfig.save(p.data);
              } catch (IOException error) {
                error.printStackTrace();
              }
            }
            if (block.getType().equals(Material.MELON_STEM)) {
              e.setCancelled(true);
              p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
              int melon = p.dataconfig.getInt("datas." + player.getName() + ".melon");
              p.dataconfig.set("datas." + player.getName() + ".melon", melon + 1);
              try {
                p.dataconfig.save(p.data);
              } catch (IOException error) {
                error.printStackTrace();
              }
            }
            if (block.getType().equals(Material.PUMPKIN_STEM)) {
              e.setCancelled(true);
              p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
              int pumpkin = p.dataconfig.getInt("datas." + player.getName() + ".pumpkin");
              p.dataconfig.set("datas." + player.getName() + ".pumpkin", pumpkin + 1);
              try {
                p.dataconfig.save(p.data);
              } catch (IOException error) {
                error.printStackTrace();
              }
            }
            // This task is scheduled for every growth that passes the farmer check, whatever the
            // block type; only the two checks inside act on it.
            p.getServer().getScheduler().scheduleSyncDelayedTask(p, new Runnable() {
              public void run() {
                // blocktest is the live block, so its type is read when the task runs, after the
                // cactus or cane growth has been placed.
                if (blocktest.getType().equals(Material.CACTUS)) {
                  // The block is fetched again through the server by world name and location and
                  // set to air, removing the grown piece so it is counted instead of kept.
                  p.getServer().getWorld(block.getWorld().getName())
                      .getBlockAt(block.getLocation()).setType(Material.AIR);
                  p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
                  int cactus = p.dataconfig.getInt("datas." + player.getName() + ".cactus");
                  p.dataconfig.set("datas." + player.getName() + ".cactus", cactus + 1);
                  try {
                    p.dataconfig.save(p.data);
                  } catch (IOException error) {
                    error.printStackTrace();
                  }
                }
                if (blocktest.getType().equals(Material.SUGAR_CANE_BLOCK)) {
                  p.getServer().getWorld(block.getWorld().getName())
                      .getBlockAt(block.getLocation()).setType(Material.AIR);
                  p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
                  int sugar = p.dataconfig.getInt("datas." + player.getName() + ".sugar");
                  p.dataconfig.set("datas." + player.getName() + ".sugar", sugar + 1);
                  try {
                    p.dataconfig.save(p.data);
                  } catch (IOException error) {
                    error.printStackTrace();
                  }
                }
              }
            }, 50);
          }
        }
      }
    } catch (NullPointerException e1) {

    }
  }

}
