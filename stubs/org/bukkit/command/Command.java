// Stand-in for Bukkit's Command (a command of plugin.yml) and the executor the plugin sets on it.
package org.bukkit.command;

public class Command {
  final String name;
  CommandExecutor executor;

  public Command(String name) {
    this.name = name;
  }

  public void setExecutor(CommandExecutor executor) {
    this.executor = executor;
  }

  public boolean execute(CommandSender sender, String label, String[] args) {
    return executor.onCommand(sender, this, label, args);
  }
}
