/*
 * Opens the farmer GUI from plugin.gui().depo for a player in the ASkyBlock world who stands on an
 * island they belong to and whose data file marks them as having a farmer.
 */
package han.devlog;

import com.wasteofplastic.askyblock.ASkyBlockAPI;
import com.wasteofplastic.askyblock.Island;

import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CDepo implements CommandExecutor {
	Main plugin;
	public CDepo (Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// Players in any other world, or non-player senders, get no reply.
			if (player.getWorld().getName().equals("ASkyBlock")) {
				final Island island = ASkyBlockAPI.getInstance().getIslandAt(player.getLocation());
				// Player is in the skyblock world but not on any island
				if (island == null) {
					return true;
				}
				// Membership is a UUID comparison against every island member.
				for (UUID member : island.getMembers()) {
					if (player.getUniqueId().equals(member)) {
						// Re-reading the data file from disk each time picks up the farmer flag
						// CFarmer saves after a purchase.
						plugin.dataconfig = YamlConfiguration.loadConfiguration(plugin.data);
						// getBoolean returns false for a missing path, so players with no entry
						// get the red message.
						if (plugin.dataconfig.getBoolean("datas." + player.getName() + ".farmer")) {
							plugin.gui().depo(player);
						} else {
							player.sendMessage(ChatColor.RED + "Çiftçin yok!");
						}
					}
				}
				
			}
		}
		return true;
	}

}
