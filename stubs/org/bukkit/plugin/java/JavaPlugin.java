// Stand-in for Bukkit's JavaPlugin: the plugin's server, data folder (plugins/<name>/ in the server's folder),
// config.yml copied there from the jar's resources, and the commands plugin.yml names.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
  Server server;
  File dataFolder;
  FileConfiguration config;
  final Map<String, Command> commands = new HashMap<>();

  /** The host's part: makes the plugin that plugin.yml on the classpath names, and enables it. */
  public static JavaPlugin load(Server server, File serverFolder) throws ReflectiveOperationException {
    Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
    plugin.server = server;
    plugin.dataFolder = new File(serverFolder, "plugins/" + description.get("name"));
    for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
      plugin.commands.put((String) name, new Command((String) name));
    }
    plugin.onEnable();
    return plugin;
  }

  public void onEnable() {
  }

  public Server getServer() {
    return server;
  }

  public File getDataFolder() {
    return dataFolder;
  }

  public Command getCommand(String name) {
    return commands.get(name);
  }

  public FileConfiguration getConfig() {
    if (config == null) {
      reloadConfig();
    }
    return config;
  }

  public void reloadConfig() {
    // Unlike Bukkit, the jar's config.yml is not set as defaults, so keys missing from the file
    // read as absent.
    config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
  }

  public void saveDefaultConfig() {
    File file = new File(dataFolder, "config.yml");
    if (!file.exists()) {
      dataFolder.mkdirs();
      try (InputStream in = JavaPlugin.class.getResourceAsStream("/config.yml")) {
        Files.copy(in, file.toPath());
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
  }
}
