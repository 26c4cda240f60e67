/*
 * Handles clicks in the plugin's storage menus. It first cancels item movement in the two menus
 * titled Depo and Ayarlar, then acts on the clicked item according to its colored display name.
 * Buttons reopen the depot or settings view through p.gui(), move or rename the player's Citizens
 * NPC, and the five crop items (wheat, pumpkin, sugar cane, cactus, melon) sell stock for money or
 * withdraw it as items. Crop stock lives in the YAML file p.data under datas.<player name>.<crop>;
 * it is reloaded into the shared p.dataconfig before each read and saved after each write. On the
 * player's own island their own record is used; elsewhere the island owner's record is used, while
 * money and items go to the clicker.
 */
package han.devlog.events;

import com.wasteofplastic.askyblock.ASkyBlockAPI;

import han.devlog.Main;

import java.io.IOException;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPCRegistry;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit listener holding one reference to the plugin. Through it, it reaches the GUI builder, the
 * stock file and its loaded configuration, the price config, the shared NPC-rename state and the
 * server.
 */
public class InventoryClick implements Listener {
	/**
	 * Plugin instance shared with the rest of the program. Each branch below reads or replaces
	 * p.dataconfig, so the field on p always holds the configuration loaded most recently by any
	 * handler.
	 */
	Main p;
	public InventoryClick(Main pl) {
		p = pl;
	}
	/**
	 * Runs for every inventory click on the server, not only in this plugin's menus. Every branch
	 * is selected by comparing strings, so clicks on unrelated items pass through without effect.
	 */
	@EventHandler
	public void click(InventoryClickEvent e) {
		// Clicks on empty slots, items without meta or display name, a location with no island, or
		// an unknown NPC id all produce a NullPointerException somewhere inside. The catch at the
		// end swallows it, so that click simply does nothing further.
		try {
		// Titles are compared with their color codes included, so only a title built exactly as
		// BLACK + "Depo" or BLACK + BOLD + "Ayarlar" is locked. In those menus the click still
		// goes on to the item checks below.
		if (e.getInventory().getName().equals(ChatColor.BLACK + "Depo") || e.getInventory().getName().equals(ChatColor.BLACK + "" + ChatColor.BOLD + "Ayarlar")) {
			e.setCancelled(true);
		}
		// The cast expects the clicker to be a Player; the rest of the handler sends messages,
		// deposits money and opens menus on that player.
		Player player = (Player) e.getWhoClicked();
		// The item under the cursor. It can be null or air, and that case ends in the caught
		// NullPointerException on the next getItemMeta call.
		ItemStack stack = e.getCurrentItem();
		// The refresh button closes and rebuilds the depot, so the stock counts shown are redrawn
		// from the current data.
		if (stack.getItemMeta().getDisplayName().equals("" + ChatColor.AQUA + ChatColor.BOLD + "Yenile")) {
			player.closeInventory();
			p.gui().depo(player);
		}
		// Moves the player's farmer NPC to where the player is standing. The NPC id is read from
		// datas.<name>.npcid, which gives 0 when the key is missing.
		if (stack.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Çiftçi Taşı")) {
			player.closeInventory();
			// Reloaded from disk before reading so the lookup sees the latest saved npcid, not an
			// older in-memory copy.
			p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
			 NPCRegistry registry = CitizensAPI.getNPCRegistry();
			 // Despawn and spawn are applied to the same registry entry. This removes the NPC from
			 // its old spot before placing it at the player's location; if no NPC has that id,
			 // getById yields null and the move stops in the caught exception.
			 registry.getById(p.dataconfig.getInt("datas." + player.getName() + ".npcid")).despawn();
			 registry.getById(p.dataconfig.getInt("datas." + player.getName() + ".npcid")).spawn(player.getLocation());
			 player.sendTitle(ChatColor.GREEN + "Çiftçi'nin Konumu", "Başarıyla değiştirildi!");
		}
		// Starts the rename flow. The menu is closed so the player can type the new name in chat.
		if (stack.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Çiftçi İsmi Değiştir")) {
			player.closeInventory();
			// Sets a flag on the shared plugin and records the player's name in p.npcnameplayers.
			// This handler never clears either one, so they stay set after this click.
			p.npcname = true;
			p.npcnameplayers.add(player.getName());
			// Sends the flag's value to the player as text, which is "true" at this point.
			player.sendMessage(p.npcname + "");
			player.sendMessage(ChatColor.AQUA + "Çiftçinize hangi ismi girmek istiyorsanız sohbete yazınız.");
		}
		// Opens the settings menu, which is titled BLACK + BOLD + "Ayarlar" and is cancelled by
		// the title check above.
		if (stack.getItemMeta().getDisplayName().equals("" + ChatColor.AQUA + ChatColor.BOLD + "Ayarlar")) {
			player.closeInventory();
			p.gui().settings(player);
		}
		// Chooses whose stock the crop buttons use. If the clicker owns the island they stand on,
		// the branch below keys everything by their own name; otherwise the else branch keys by
		// the island owner's name.
		if (player.getUniqueId().equals(ASkyBlockAPI.getInstance().getIslandAt(player.getLocation()).getOwner())) {

		// Wheat button, stock key datas.<name>.wheat, price key price.wheat. The same three click
		// types are repeated for each crop: right sells everything, left sells one stack of 64,
		// shift-left withdraws 64 items.
		if (stack.getItemMeta().getDisplayName().equals("" + ChatColor.GOLD + ChatColor.BOLD + "Buğday")) {
			// Click types are matched exactly, so other kinds such as SHIFT_RIGHT or MIDDLE do
			// nothing here.
			if (e.getClick().equals(ClickType.RIGHT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				// getInt returns 0 for a player with no record, so selling then deposits 0 and
				// writes 0.
				int stok = p.dataconfig.getInt("datas." + player.getName() + ".wheat");
				// The int stock is widened to double for the product. For example, a stock of 150
				// at a price of 2.5 pays 375.0.
				double para = stok * p.getConfig().getDouble("price.wheat");
				// The deposit happens before the stock is zeroed and saved. If the save below
				// fails, only a stack trace is printed and the money stays paid.
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " Tüm buğdayları satarak " + para + " para kazandın!");
				// Clears the stock to 0 in memory; the save on the next lines writes it to p.data.
				p.dataconfig.set("datas." + player.getName() + ".wheat", 0);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				// Closing and reopening the depot redraws the counts from the data just saved.
				player.closeInventory();
				p.gui().depo(player);
			} else if (e.getClick().equals(ClickType.LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + player.getName() + ".wheat");
				// Needs at least one full stack. With 40 in stock the player gets the red message
				// and the menu is only reopened.
				if (stok >= 64) {
				// The payment is fixed at 64 units. With 150 in stock at 2.5 this pays 160.0 and
				// leaves 86.
				double para = 64 * p.getConfig().getDouble("price.wheat");
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " 64 buğday satarak " + para + " para kazandın!");
				p.dataconfig.set("datas." + player.getName() + ".wheat", stok - 64);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
				}else {
					player.sendMessage(ChatColor.RED + "Yeterince buğday yok!");
					player.closeInventory();
					p.gui().depo(player);
				}
			} else if (e.getClick().equals(ClickType.SHIFT_LEFT)) {
				// Withdrawal takes items instead of money; no deposit is made in this path.
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + player.getName() + ".wheat");
				if (stok >= 64) {
					// Scans the main storage slots for the first empty one (null). If every slot
					// is filled, the loop ends without a message, a withdrawal or a menu refresh.
					for (ItemStack i : player.getInventory().getStorageContents()) {
						if (i == null) {
							player.sendMessage("64 Adet buğday alındı!");
							// Builds one full stack of 64 wheat and adds it. The empty slot found
							// above gives addItem room for the whole stack.
							ItemStack is = new ItemStack(Material.WHEAT);
							is.setAmount(64);
							player.getInventory().addItem(is);
							// Reloads the file again, but the new stock is computed from stok read
							// above. For example, 150 read there is written here as 86.
							p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
							p.dataconfig.set("datas." + player.getName() + ".wheat", stok - 64);
							try {
								p.dataconfig.save(p.data);
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							player.closeInventory();
							p.gui().depo(player);
							// Stops after the first empty slot, so one click withdraws at most one
							// stack.
							break;
						}
					}
				}
			}
		}
		// Pumpkin button, using stock key pumpkin and price key price.pumpkin; the flow matches
		// the wheat branch above.
		if (stack.getItemMeta().getDisplayName().equals("" + ChatColor.GOLD + ChatColor.BOLD + "Balkabağı")) {
			if (e.getClick().equals(ClickType.RIGHT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + player.getName() + ".pumpkin");
				// Example: 70 pumpkins at a price of 1.0 pays 70.0, and the stock becomes 0.
				double para = stok * p.getConfig().getDouble("price.pumpkin");
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " Tüm balkabaklarını satarak " + para + " para kazandın!");
				p.dataconfig.set("datas." + player.getName() + ".pumpkin", 0);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
			} else if (e.getClick().equals(ClickType.LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + player.getName() + ".pumpkin");
				if (stok >= 64) {
				double para = 64 * p.getConfig().getDouble("price.pumpkin");
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " 64 balkabak satarak " + para + " para kazandın!");
				// Leaves the remainder after one stack. For example, 70 becomes 6, which is then
				// too few for the next left click.
				p.dataconfig.set("datas." + player.getName() + ".pumpkin", stok - 64);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
				}else {
					player.sendMessage(ChatColor.RED + "Yeterince balkabağı yok!");
					player.closeInventory();
					p.gui().depo(player);
				}
			} else if (e.getClick().equals(ClickType.SHIFT_LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + player.getName() + ".pumpkin");
				if (stok >= 64) {
					for (ItemStack i : player.getInventory().getStorageContents()) {
						if (i == null) {
							player.sendMessage("64 Adet balkabağı alındı!");
							// Adds 64 pumpkin blocks to the first free storage space.
							ItemStack is = new ItemStack(Material.PUMPKIN);
							is.setAmount(64);
							player.getInventory().addItem(is);
							p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
							p.dataconfig.set("datas." + player.getName() + ".pumpkin", stok - 64);
							try {
								p.dataconfig.save(p.data);
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							player.closeInventory();
							p.gui().depo(player);
							break;
						}
					}
				}
			}
		}
		// Sugar cane button. Its data and price keys are sugar, while the item withdrawn is
		// Material.SUGAR_CANE.
		if (stack.getItemMeta().getDisplayName().equals("" + ChatColor.GOLD + ChatColor.BOLD + "Şeker Kamışı")) {
			if (e.getClick().equals(ClickType.RIGHT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + player.getName() + ".sugar");
				// Sells all stored cane at price.sugar per unit and then writes 0.
				double para = stok * p.getConfig().getDouble("price.sugar");
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " Tüm Kamışlarını satarak " + para + " para kazandın!");
				p.dataconfig.set("datas." + player.getName() + ".sugar", 0);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
			} else if (e.getClick().equals(ClickType.LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + player.getName() + ".sugar");
				// Same one-stack threshold as the other crops; with less than 64 the player is
				// told they lack cane and the menu reopens.
				if (stok >= 64) {
				double para = 64 * p.getConfig().getDouble("price.sugar");
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " 64 Kamış satarak " + para + " para kazandın!");
				p.dataconfig.set("datas." + player.getName() + ".sugar", stok - 64);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
				}else {
					player.sendMessage(ChatColor.RED + "Yeterince kamışın yok!");
					player.closeInventory();
					p.gui().depo(player);
				}
			} else if (e.getClick().equals(ClickType.SHIFT_LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + player.getName() + ".sugar");
				if (stok >= 64) {
					for (ItemStack i : player.getInventory().getStorageContents()) {
						if (i == null) {
							player.sendMessage("64 Adet Şeker Kamışı alındı!");
							// Withdrawn cane is given as SUGAR_CANE items in a single stack of 64.
							ItemStack is = new ItemStack(Material.SUGAR_CANE);
							is.setAmount(64);
							player.getInventory().addItem(is);
							p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
							p.dataconfig.set("datas." + player.getName() + ".sugar", stok - 64);
							try {
								p.dataconfig.save(p.data);
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							player.closeInventory();
							p.gui().depo(player);
							break;
						}
					}
				}
			}
		}
		// Cactus button, using stock key cactus and price key price.cactus.
		if (stack.getItemMeta().getDisplayName().equals("" + ChatColor.GOLD + ChatColor.BOLD + "Kaktüs")) {
			if (e.getClick().equals(ClickType.RIGHT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				// Here the stock is read with getDouble, so the sale multiplies two doubles. The
				// left and shift-left paths below read the same key with getInt.
				double stok = p.dataconfig.getDouble("datas." + player.getName() + ".cactus");
				double para = stok * p.getConfig().getDouble("price.cactus");
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " Tüm kaktüsleri satarak " + para + " para kazandın!");
				// Writes the integer 0 back regardless of how the stock was read.
				p.dataconfig.set("datas." + player.getName() + ".cactus", 0);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
			} else if (e.getClick().equals(ClickType.LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + player.getName() + ".cactus");
				// Sells exactly 64 when at least 64 are stored. For example, 64 in stock at 0.5
				// pays 32.0 and leaves 0.
				if (stok >= 64) {
				double para = 64 * p.getConfig().getDouble("price.cactus");
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " 64 kaktüs satarak " + para + " para kazandın!");
				p.dataconfig.set("datas." + player.getName() + ".cactus", stok - 64);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
				}else {
					player.sendMessage(ChatColor.RED + "Yeterince kaktüs yok!");
					player.closeInventory();
					p.gui().depo(player);
				}
			} else if (e.getClick().equals(ClickType.SHIFT_LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + player.getName() + ".cactus");
				if (stok >= 64) {
					for (ItemStack i : player.getInventory().getStorageContents()) {
						if (i == null) {
							player.sendMessage("64 Adet kaktüs alındı!");
							// Withdrawn cactus is given as a single stack of 64 CACTUS items.
							ItemStack is = new ItemStack(Material.CACTUS);
							is.setAmount(64);
							player.getInventory().addItem(is);
							p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
							p.dataconfig.set("datas." + player.getName() + ".cactus", stok - 64);
							try {
								p.dataconfig.save(p.data);
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							player.closeInventory();
							p.gui().depo(player);
							break;
						}
					}
				}
			}
		}
		// Melon button, using stock key melon and price key price.melon. Like cactus, the sell-all
		// path reads the stock as a double.
		if (stack.getItemMeta().getDisplayName().equals("" + ChatColor.GOLD + ChatColor.BOLD + "Karpuz")) {
			if (e.getClick().equals(ClickType.RIGHT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				double stok = p.dataconfig.getDouble("datas." + player.getName() + ".melon");
				// Example: 128 stored at 0.25 pays 32.0 and then clears the stock.
				double para = stok * p.getConfig().getDouble("price.melon");
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " Tüm karpuzları satarak " + para + " para kazandın!");
				p.dataconfig.set("datas." + player.getName() + ".melon", 0);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
			} else if (e.getClick().equals(ClickType.LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + player.getName() + ".melon");
				if (stok >= 64) {
				double para = 64 * p.getConfig().getDouble("price.melon");
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " 64 karpuz satarak " + para + " para kazandın!");
				// One stack sold at a time; for example, 128 becomes 64 and a second left click
				// takes it to 0.
				p.dataconfig.set("datas." + player.getName() + ".melon", stok - 64);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
				}else {
					player.sendMessage(ChatColor.RED + "Yeterince karpuz yok!");
					player.closeInventory();
					p.gui().depo(player);
				}
			} else if (e.getClick().equals(ClickType.SHIFT_LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + player.getName() + ".melon");
				if (stok >= 64) {
					for (ItemStack i : player.getInventory().getStorageContents()) {
						if (i == null) {
							player.sendMessage("64 Adet karpuz alındı!");
							// Withdrawn melon is given as 64 items of Material.MELON.
							ItemStack is = new ItemStack(Material.MELON);
							is.setAmount(64);
							player.getInventory().addItem(is);
							p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
							p.dataconfig.set("datas." + player.getName() + ".melon", stok - 64);
							try {
								p.dataconfig.save(p.data);
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							player.closeInventory();
							p.gui().depo(player);
							break;
						}
					}
				}
			}
		}
		}else {
		// Reached when the clicker does not own the island they stand on. The owner's UUID is
		// resolved to an OfflinePlayer so the owner's name can key the stock record even when the
		// owner is not online.
		OfflinePlayer owner = p.getServer().getOfflinePlayer(ASkyBlockAPI.getInstance().getIslandAt(player.getLocation()).getOwner());
		// Visitor's wheat button. Stock is read from and written to the owner's record, while the
		// depot is reopened for the clicker.
		if (stack.getItemMeta().getDisplayName().equals("" + ChatColor.GOLD + ChatColor.BOLD + "Buğday")) {
			if (e.getClick().equals(ClickType.RIGHT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + owner.getName() + ".wheat");
				double para = stok * p.getConfig().getDouble("price.wheat");
				// Money goes to the clicking player, not to the owner whose stock is being
				// cleared.
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " Tüm buğdayları satarak " + para + " para kazandın!");
				// Clears the owner's wheat record. The next owner or visitor who opens the depot
				// sees 0.
				p.dataconfig.set("datas." + owner.getName() + ".wheat", 0);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
			} else if (e.getClick().equals(ClickType.LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + owner.getName() + ".wheat");
				// Same 64-unit threshold, measured against the owner's stock.
				if (stok >= 64) {
				double para = 64 * p.getConfig().getDouble("price.wheat");
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " 64 buğday satarak " + para + " para kazandın!");
				p.dataconfig.set("datas." + owner.getName() + ".wheat", stok - 64);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
				}else {
					player.sendMessage(ChatColor.RED + "Yeterince buğday yok!");
					player.closeInventory();
					p.gui().depo(player);
				}
			} else if (e.getClick().equals(ClickType.SHIFT_LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + owner.getName() + ".wheat");
				if (stok >= 64) {
					// Searches the clicker's own storage for an empty slot; the 64 wheat go to the
					// clicker and come out of the owner's record.
					for (ItemStack i : player.getInventory().getStorageContents()) {
						if (i == null) {
							player.sendMessage("64 Adet buğday alındı!");
							ItemStack is = new ItemStack(Material.WHEAT);
							is.setAmount(64);
							player.getInventory().addItem(is);
							p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
							p.dataconfig.set("datas." + owner.getName() + ".wheat", stok - 64);
							try {
								p.dataconfig.save(p.data);
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							player.closeInventory();
							p.gui().depo(player);
							break;
						}
					}
				}
			}
		}
		// Visitor's pumpkin button, drawing on the owner's pumpkin stock.
		if (stack.getItemMeta().getDisplayName().equals("" + ChatColor.GOLD + ChatColor.BOLD + "Balkabağı")) {
			if (e.getClick().equals(ClickType.RIGHT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + owner.getName() + ".pumpkin");
				double para = stok * p.getConfig().getDouble("price.pumpkin");
				// Pays the clicker for all of the owner's pumpkins. For example, an owner stock of
				// 70 at 1.0 gives the visitor 70.0.
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " Tüm balkabaklarını satarak " + para + " para kazandın!");
				p.dataconfig.set("datas." + owner.getName() + ".pumpkin", 0);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
			} else if (e.getClick().equals(ClickType.LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + owner.getName() + ".pumpkin");
				if (stok >= 64) {
				double para = 64 * p.getConfig().getDouble("price.pumpkin");
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " 64 balkabak satarak " + para + " para kazandın!");
				// Takes one stack from the owner's record.
				p.dataconfig.set("datas." + owner.getName() + ".pumpkin", stok - 64);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
				}else {
					player.sendMessage(ChatColor.RED + "Yeterince balkabağı yok!");
					player.closeInventory();
					p.gui().depo(player);
				}
			} else if (e.getClick().equals(ClickType.SHIFT_LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + owner.getName() + ".pumpkin");
				if (stok >= 64) {
					for (ItemStack i : player.getInventory().getStorageContents()) {
						if (i == null) {
							player.sendMessage("64 Adet balkabağı alındı!");
							// The pumpkin stack is given to the clicker's inventory.
							ItemStack is = new ItemStack(Material.PUMPKIN);
							is.setAmount(64);
							player.getInventory().addItem(is);
							p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
							p.dataconfig.set("datas." + owner.getName() + ".pumpkin", stok - 64);
							try {
								p.dataconfig.save(p.data);
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							player.closeInventory();
							p.gui().depo(player);
							break;
						}
					}
				}
			}
		}
		// Visitor's sugar cane button, keyed by the owner's name under sugar.
		if (stack.getItemMeta().getDisplayName().equals("" + ChatColor.GOLD + ChatColor.BOLD + "Şeker Kamışı")) {
			if (e.getClick().equals(ClickType.RIGHT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + owner.getName() + ".sugar");
				double para = stok * p.getConfig().getDouble("price.sugar");
				// The deposit goes to the visitor; the owner's sugar record is then set to 0 and
				// saved.
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " Tüm Kamışlarını satarak " + para + " para kazandın!");
				p.dataconfig.set("datas." + owner.getName() + ".sugar", 0);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
			} else if (e.getClick().equals(ClickType.LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + owner.getName() + ".sugar");
				if (stok >= 64) {
				double para = 64 * p.getConfig().getDouble("price.sugar");
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " 64 Kamış satarak " + para + " para kazandın!");
				// One stack of 64 is taken from the owner's cane.
				p.dataconfig.set("datas." + owner.getName() + ".sugar", stok - 64);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
				}else {
					player.sendMessage(ChatColor.RED + "Yeterince kamışın yok!");
					player.closeInventory();
					p.gui().depo(player);
				}
			} else if (e.getClick().equals(ClickType.SHIFT_LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + owner.getName() + ".sugar");
				if (stok >= 64) {
					for (ItemStack i : player.getInventory().getStorageContents()) {
						if (i == null) {
							player.sendMessage("64 Adet Şeker Kamışı alındı!");
							// The cane stack goes to the clicker after an empty storage slot is
							// found.
							ItemStack is = new ItemStack(Material.SUGAR_CANE);
							is.setAmount(64);
							player.getInventory().addItem(is);
							p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
							p.dataconfig.set("datas." + owner.getName() + ".sugar", stok - 64);
							try {
								p.dataconfig.save(p.data);
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							player.closeInventory();
							p.gui().depo(player);
							break;
						}
					}
				}
			}
		}
		// Visitor's cactus button; as in the owner branch, the sell-all path reads the stock with
		// getDouble.
		if (stack.getItemMeta().getDisplayName().equals("" + ChatColor.GOLD + ChatColor.BOLD + "Kaktüs")) {
			if (e.getClick().equals(ClickType.RIGHT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				double stok = p.dataconfig.getDouble("datas." + owner.getName() + ".cactus");
				double para = stok * p.getConfig().getDouble("price.cactus");
				// Pays the clicker from the owner's cactus stock and then writes 0 for the owner.
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " Tüm kaktüsleri satarak " + para + " para kazandın!");
				p.dataconfig.set("datas." + owner.getName() + ".cactus", 0);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
			} else if (e.getClick().equals(ClickType.LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + owner.getName() + ".cactus");
				if (stok >= 64) {
				double para = 64 * p.getConfig().getDouble("price.cactus");
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " 64 kaktüs satarak " + para + " para kazandın!");
				// Removes one stack from the owner's cactus count, for example 100 becomes 36.
				p.dataconfig.set("datas." + owner.getName() + ".cactus", stok - 64);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
				}else {
					player.sendMessage(ChatColor.RED + "Yeterince kaktüs yok!");
					player.closeInventory();
					p.gui().depo(player);
				}
			} else if (e.getClick().equals(ClickType.SHIFT_LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + owner.getName() + ".cactus");
				if (stok >= 64) {
					for (ItemStack i : player.getInventory().getStorageContents()) {
						if (i == null) {
							player.sendMessage("64 Adet kaktüs alındı!");
							// The cactus stack is given to the clicker, not to the owner.
							ItemStack is = new ItemStack(Material.CACTUS);
							is.setAmount(64);
							player.getInventory().addItem(is);
							p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
							p.dataconfig.set("datas." + owner.getName() + ".cactus", stok - 64);
							try {
								p.dataconfig.save(p.data);
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							player.closeInventory();
							p.gui().depo(player);
							break;
						}
					}
				}
			}
		}
		// Visitor's melon button, drawing on the owner's melon stock.
		if (stack.getItemMeta().getDisplayName().equals("" + ChatColor.GOLD + ChatColor.BOLD + "Karpuz")) {
			if (e.getClick().equals(ClickType.RIGHT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				double stok = p.dataconfig.getDouble("datas." + owner.getName() + ".melon");
				double para = stok * p.getConfig().getDouble("price.melon");
				// Pays the clicker stock times price.melon. For example, 64 at 0.25 gives 16.0
				// before the owner's record is cleared.
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " Tüm karpuzları satarak " + para + " para kazandın!");
				p.dataconfig.set("datas." + owner.getName() + ".melon", 0);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
			} else if (e.getClick().equals(ClickType.LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + owner.getName() + ".melon");
				if (stok >= 64) {
				double para = 64 * p.getConfig().getDouble("price.melon");
				Main.econ.depositPlayer(player, para);
				player.sendMessage(ChatColor.GREEN + " 64 karpuz satarak " + para + " para kazandın!");
				// One stack comes out of the owner's melon stock, and the menu is reopened for the
				// clicker.
				p.dataconfig.set("datas." + owner.getName() + ".melon", stok - 64);
				try {
					p.dataconfig.save(p.data);
				} catch (IOException error) {
					error.printStackTrace();
				}
				player.closeInventory();
				p.gui().depo(player);
				}else {
					player.sendMessage(ChatColor.RED + "Yeterince karpuz yok!");
					player.closeInventory();
					p.gui().depo(player);
				}
			} else if (e.getClick().equals(ClickType.SHIFT_LEFT)) {
				p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
				int stok = p.dataconfig.getInt("datas." + owner.getName() + ".melon");
				if (stok >= 64) {
					for (ItemStack i : player.getInventory().getStorageContents()) {
						// The first empty slot in the clicker's storage triggers a single 64-melon
						// withdrawal from the owner's record.
						if (i == null) {
							player.sendMessage("64 Adet karpuz alındı!");
							ItemStack is = new ItemStack(Material.MELON);
							is.setAmount(64);
							player.getInventory().addItem(is);
							p.dataconfig = YamlConfiguration.loadConfiguration(p.data);
							p.dataconfig.set("datas." + owner.getName() + ".melon", stok - 64);
							try {
								p.dataconfig.save(p.data);
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							player.closeInventory();
							p.gui().depo(player);
							// Ends the scan so a second empty slot does not take another stack in
							// the same click.
							break;
						}
					}
				}
			}
		}
		}
		}catch (NullPointerException e1) {
			
		}
	}
}
