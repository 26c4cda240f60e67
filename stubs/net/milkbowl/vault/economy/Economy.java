// Stand-in for Vault's Economy (no reachable registry serves Vault): what the plugin asks of the economy.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
  double getBalance(OfflinePlayer player);

  void withdrawPlayer(OfflinePlayer player, double amount);

  void depositPlayer(OfflinePlayer player, double amount);
}
