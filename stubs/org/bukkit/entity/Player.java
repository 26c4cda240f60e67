// Stand-in for Bukkit's Player: name, UUID, location, an inventory (36 storage slots, then 4 armour slots and the
// off-hand) and at most one open inventory; what the player is shown is printed, colour codes stripped.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/**
 * Prints what it is sent instead of delivering it, and getOpenInventory returns the open Inventory
 * or null, unlike Bukkit, whose method returns an InventoryView.
 */
public class Player implements OfflinePlayer, CommandSender {
  final String name;
  final UUID id;
  final PrintStream out;
  final Inventory inventory = new Inventory(41, 36, "Inventory");
  Location location;
  Inventory open;

  public Player(String name, Location location, PrintStream out) {
    this.name = name;
    this.id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    this.location = location;
    this.out = out;
  }

  public String getName() {
    return name;
  }

  public UUID getUniqueId() {
    return id;
  }

  public Location getLocation() {
    return location;
  }

  public World getWorld() {
    return location.getWorld();
  }

  public void teleport(Location location) {
    this.location = location;
  }

  public Inventory getInventory() {
    return inventory;
  }

  public Inventory getOpenInventory() {
    return open;
  }

  public void sendMessage(String message) {
    out.println("[" + name + "] " + ChatColor.stripColor(message));
  }

  public void sendTitle(String title, String subtitle) {
    out.println("[" + name + "] title: " + ChatColor.stripColor(title) + " / " + ChatColor.stripColor(subtitle));
  }

  public void openInventory(Inventory inventory) {
    open = inventory;
    out.println("[" + name + "] opens " + inventory);
  }

  public void closeInventory() {
    open = null;
  }
}
