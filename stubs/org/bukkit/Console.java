// Stand-in for the Minecraft server's console, doing the host's part: it starts the stand-in server with
// ASkyBlock, Citizens and an in-memory economy for Vault, loads and enables the plugin that plugin.yml names,
// then reads lines (see README); what each player is shown is printed, colour codes stripped.
package org.bukkit;

import com.wasteofplastic.askyblock.ASkyBlockAPI;
import com.wasteofplastic.askyblock.events.IslandResetEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.event.NPCLeftClickEvent;
import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.npc.NPCRegistry;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockGrowEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
  public final Server server;
  final PrintStream out;
  final ASkyBlockAPI skyblock;
  final Bank bank = new Bank();
  final JavaPlugin plugin;

  /** The economy plugin's part: balances kept in memory. */
  static class Bank implements Economy {
    final Map<UUID, Double> balances = new HashMap<>();

    public double getBalance(OfflinePlayer player) {
      return balances.getOrDefault(player.getUniqueId(), 0.0);
    }

    public void withdrawPlayer(OfflinePlayer player, double amount) {
      // Withdrawals are never refused and can take a balance below zero, while Vault's
      // withdrawPlayer returns an EconomyResponse that can report failure.
      depositPlayer(player, -amount);
    }

    public void depositPlayer(OfflinePlayer player, double amount) {
      balances.put(player.getUniqueId(), getBalance(player) + amount);
    }
  }

  public Console(File folder, PrintStream out) throws ReflectiveOperationException {
    this.out = out;
    server = new Server(out);
    skyblock = new ASkyBlockAPI(server.getWorld("ASkyBlock"));
    CitizensAPI.setNPCRegistry(new NPCRegistry());
    server.getServicesManager().register(Economy.class, bank);
    plugin = JavaPlugin.load(server, folder);
  }

  public static void main(String[] args) throws Exception {
    PrintStream out = new PrintStream(System.out, true, "UTF-8");
    Console console = new Console(new File(args.length > 0 ? args[0] : "target/server"), out);
    out.println("Ciftci enabled; config.yml and data.yml are in " + console.plugin.getDataFolder());
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      console.run(line);
    }
  }

  /** One console line. */
  public void run(String line) {
    String[] w = line.trim().split("\\s+");
    try {
      if (w[0].isEmpty()) {
        return;
      } else if (w[0].equals("join")) {
        server.online.add(server.player(w[1]));
        call(new PlayerJoinEvent(server.player(w[1])));
      } else if (w[0].equals("island")) {
        List<UUID> members = new ArrayList<>();
        for (String name : Arrays.copyOfRange(w, 1, w.length)) {
          members.add(server.player(name).getUniqueId());
        }
        Location center = skyblock.newIsland(members).getCenter();
        for (String name : Arrays.copyOfRange(w, 1, w.length)) {
          server.player(name).teleport(center);
        }
        out.println("island of " + w[1] + " at " + center);
      } else if (w[0].equals("tp")) {
        server.player(w[1]).teleport(location(w, 2));
      } else if (w[0].equals("money")) {
        bank.depositPlayer(server.player(w[1]), Double.parseDouble(w[2]));
      } else if (w[0].equals("block")) {
        server.getWorld(w[1]).getBlockAt(location(w, 1)).setType(Material.valueOf(w[5]));
      } else if (w[0].equals("grow")) {
        Block block = server.getWorld(w[1]).getBlockAt(location(w, 1));
        boolean cancelled = call(new BlockGrowEvent(block));
        if (!cancelled) {
          block.setType(Material.valueOf(w[5]));
        }
        out.println(block.getState().getLocation() + ": " + block.getType() + (cancelled ? ", growth cancelled" : ""));
      } else if (w[0].equals("tick")) {
        server.getScheduler().tick(Integer.parseInt(w[1]));
      } else if (w[0].equals("reset")) {
        call(new IslandResetEvent(server.player(w[1])));
      } else if (w[0].equals("show")) {
        Player player = server.player(w[1]);
        out.println(w[1] + ": balance " + bank.getBalance(player) + ", at " + player.getLocation() + ", "
            + player.getInventory());
      } else if (w[0].equals("npcs")) {
        for (NPC npc : CitizensAPI.getNPCRegistry()) {
          out.println(npc);
        }
      } else {
        playerLine(server.player(w[0]), w);
      }
    } catch (RuntimeException e) {
      out.println("cannot run '" + line + "': " + e);
    }
  }

  void playerLine(Player player, String[] w) {
    if (w[1].startsWith("/")) {
      Command command = plugin.getCommand(w[1].substring(1));
      if (command == null) {
        player.sendMessage("Unknown command.");
        return;
      }
      try {
        // An exception from a command is only printed here, while Bukkit also tells the sender
        // that an internal error occurred.
        command.execute(player, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
    } else if (w[1].equals("click")) {
      Inventory inventory = player.getOpenInventory();
      int slot = Integer.parseInt(w[2]);
      if (inventory == null) {
        out.println(player.getName() + " has no inventory open");
      } else if (!call(new InventoryClickEvent(player, inventory, slot, ClickType.valueOf(w[3])))
          && inventory.getItem(slot) != null) {
        player.getInventory().addItem(inventory.getItem(slot));
        inventory.setItem(slot, null);
      }
    } else if (w[1].equals("npc")) {
      if (CitizensAPI.getNPCRegistry().getById(Integer.parseInt(w[2])) == null) {
        out.println("no npc " + w[2]);
      } else {
        call(w[3].equals("left") ? new NPCLeftClickEvent(player) : new NPCRightClickEvent(player));
      }
    } else if (w[1].equals("chat")) {
      String text = String.join(" ", Arrays.copyOfRange(w, 2, w.length));
      // Listeners get the chat event on this thread, while Bukkit fires player chat
      // asynchronously.
      if (!call(new AsyncPlayerChatEvent(player, text))) {
        out.println("<" + player.getName() + "> " + text);
      }
    } else {
      out.println("unknown line");
    }
  }

  Location location(String[] w, int at) {
    return new Location(server.getWorld(w[at]), Double.parseDouble(w[at + 1]), Double.parseDouble(w[at + 2]),
        Double.parseDouble(w[at + 3]));
  }

  /** Calls the listeners; true when one cancelled the event. */
  boolean call(Event event) {
    server.getPluginManager().callEvent(event);
    return event.isCancelled();
  }
}
