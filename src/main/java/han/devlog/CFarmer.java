/*
 * Lets an island owner buy one farmer NPC. It checks world, island ownership, the existing farmer
 * flag and balance, then charges the configured price, marks the player under "datas.<name>" (the
 * same key CDepo reads), creates and spawns a Citizens NPC at the player and saves the data file.
 * The flag and NPC id are written together so later commands see a consistent record.
 */
package han.devlog;

import com.wasteofplastic.askyblock.ASkyBlockAPI;

import java.io.IOException;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.npc.NPCRegistry;
import net.citizensnpcs.npc.skin.SkinnableEntity;
import net.citizensnpcs.util.NMS;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CFarmer implements CommandExecutor {
	Main plugin;

	public CFarmer(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			plugin.dataconfig = YamlConfiguration.loadConfiguration(plugin.data);

			// If the player stands where getIslandAt finds no island, the resulting
			// NullPointerException is caught below and the command ends silently.
			try {
				if (player.getLocation().getWorld().getName().equals("ASkyBlock")) {
					if (ASkyBlockAPI.getInstance().getIslandAt(player.getLocation()).getOwner()
							.equals(player.getUniqueId())) {
						if (plugin.dataconfig.getBoolean("datas." + player.getName() + ".farmer") == true) {
							player.sendMessage("Zaten çiftçin var!");
						} else {
							double money = Main.econ.getBalance(player);
							int price = plugin.getConfig().getInt("farmer.price");
							// The price is read as an int; a missing farmer.price reads as 0, so
							// any non-negative balance passes. Example: balance 750.0 with price
							// 1000 falls to the insufficient-funds message.
							if (money >= price) {
								Main.econ.withdrawPlayer(player, price);
								player.sendMessage(ChatColor.GREEN + "Çiftçiyi satın aldınız!");
								// Reloading before the writes keeps other entries in the file as
								// they are on disk when it is saved.
								plugin.dataconfig = YamlConfiguration.loadConfiguration(plugin.data);
								plugin.dataconfig.set("datas." + player.getName() + ".farmer", true);
								// NPC
								NPCRegistry registry = CitizensAPI.getNPCRegistry();
								NPC ciftci = registry.createNPC(EntityType.PLAYER,
										ChatColor.GREEN + "" + ChatColor.BOLD + "Ciftci");
								// The NPC id is stored under the player's name so the spawned NPC
								// can be looked up later.
								plugin.dataconfig.set("datas." + player.getName() + ".npcid", ciftci.getId());

								// Skin settings go into the NPC's data before spawn so the entity
								// is created with them.
								ciftci.data().set("player-skin-name", "ExampleSkin");
								ciftci.data().set("player-skin-use-latest", false);
								ciftci.data().set("flyable", true);
								ciftci.setFlyable(true);
								ciftci.spawn(player.getLocation());
								// getSkinnable may return null when the spawned entity cannot take
								// a skin, so the name is set only when it can.
								SkinnableEntity skinnable = NMS.getSkinnable(ciftci.getEntity());
								if (skinnable != null) {
									skinnable.setSkinName("ExampleSkin");
								}

								try {
									// Saving after both keys are set persists the farmer flag and
									// NPC id in one write.
									plugin.dataconfig.save(plugin.data);
								} catch (IOException e) {
								}
							} else {
								player.sendMessage("Yeterli paran yok!");
							}

						}

					} else {
						player.sendMessage("Kendi adanda çiftçi alabilirsin!");
					}

				} else {
					player.sendMessage("Çiftçi almak için adada olman gerekiyor!");
				}
			} catch (NullPointerException e) {
			}
		}
		return true;
	}
}
