/*
 * Starts the plugin: writes the default config.yml if none exists, loads data.yml from the plugin
 * folder into dataconfig, takes the economy provider from the services manager, then binds three
 * commands and six listeners. Each of them is handed this plugin, through which they share the
 * static econ, the data file, dataconfig and npcnameplayers; gui() builds a new Gui on every call.
 */
package han.devlog;

import han.devlog.events.Chat;
import han.devlog.events.Grow;
import han.devlog.events.InventoryClick;
import han.devlog.events.Island;
import han.devlog.events.Join;
import han.devlog.events.NPC;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Economy econ;
	public File data;
	public FileConfiguration dataconfig;
	public boolean npcname;
	/**
	 * Players whose next chat line renames their farmer; Chat removes a name as it takes that
	 * line.
	 */
	public Set<String> npcnameplayers = new HashSet<String>();

	@Override
	public void onEnable() {
		saveDefaultConfig();
		data = new File(getDataFolder(), "data.yml");
		dataconfig = YamlConfiguration.loadConfiguration(data);
		econ = getServer().getServicesManager().getRegistration(Economy.class).getProvider();
		getCommand("ciftci").setExecutor(new CFarmer(this));
		getCommand("depo").setExecutor(new CDepo(this));
		getCommand("ciftcireload").setExecutor(new CReload(this));
		getServer().getPluginManager().registerEvents(new Join(this), this);
		getServer().getPluginManager().registerEvents(new Grow(this), this);
		getServer().getPluginManager().registerEvents(new InventoryClick(this), this);
		getServer().getPluginManager().registerEvents(new NPC(this), this);
		getServer().getPluginManager().registerEvents(new Island(this), this);
		getServer().getPluginManager().registerEvents(new Chat(this), this);
	}

	public Gui gui() {
		return new Gui(this);
	}
}
