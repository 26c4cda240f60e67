/*
 * Reloads the plugin config and the data file when a player runs the command, writes the data file
 * back, then announces the reload to every online player.
 */
package han.devlog;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CReload implements CommandExecutor {
	Main plugin;
	public CReload(Main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			plugin.reloadConfig();
			plugin.dataconfig = YamlConfiguration.loadConfiguration(plugin.data);

	        try {
	        	plugin.dataconfig.save(plugin.data);
	        } catch (IOException error) {
	            // A failed save is only logged; the broadcast still goes out.
	            error.printStackTrace();
	        }
	        plugin.getServer().broadcastMessage("Çiftçi yenilendi!");
		}
		return true;
	}

}
