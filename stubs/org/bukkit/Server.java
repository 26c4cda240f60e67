// Stand-in for the Minecraft server behind Bukkit/Spigot 1.12 (no reachable registry serves it):
// the worlds "world" and "ASkyBlock", the players it knows and those online, and its managers.
package org.bukkit;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
  final PrintStream out;
  final Map<String, World> worlds = new HashMap<>();
  final Map<String, Player> players = new LinkedHashMap<>();
  final Set<Player> online = new HashSet<>();
  final BukkitScheduler scheduler = new BukkitScheduler();
  final PluginManager pluginManager;
  final ServicesManager servicesManager = new ServicesManager();

  Server(PrintStream out) {
    this.out = out;
    pluginManager = new PluginManager(out);
    worlds.put("world", new World("world"));
    worlds.put("ASkyBlock", new World("ASkyBlock"));
  }

  /** The player of that name, made at the spawn of "world" the first time. */
  Player player(String name) {
    return players.computeIfAbsent(name, n -> new Player(n, new Location(getWorld("world"), 0, 64, 0), out));
  }

  public Player getPlayer(UUID id) {
    for (Player player : online) {
      if (player.getUniqueId().equals(id)) {
        return player;
      }
    }
    return null;
  }

  /**
   * Unknown UUIDs give null here; Bukkit always returns an OfflinePlayer.
   */
  public OfflinePlayer getOfflinePlayer(UUID id) {
    for (Player player : players.values()) {
      if (player.getUniqueId().equals(id)) {
        return player;
      }
    }
    return null;
  }

  public World getWorld(String name) {
    return worlds.get(name);
  }

  public void broadcastMessage(String message) {
    out.println("[broadcast] " + ChatColor.stripColor(message));
  }

  public BukkitScheduler getScheduler() {
    return scheduler;
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public ServicesManager getServicesManager() {
    return servicesManager;
  }
}
