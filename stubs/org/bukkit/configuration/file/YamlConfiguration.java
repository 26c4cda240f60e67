// Stand-in for Bukkit's YamlConfiguration: reads a YAML file with SnakeYAML; a missing file loads empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
  public static YamlConfiguration loadConfiguration(File file) {
    YamlConfiguration config = new YamlConfiguration();
    if (file.exists()) {
      try (InputStream in = Files.newInputStream(file.toPath())) {
        Map<String, Object> root = new Yaml().load(in);
        if (root != null) {
          config.root = root;
        }
      } catch (IOException e) {
        // Read errors throw here; Bukkit logs them and returns the configuration empty.
        throw new UncheckedIOException(e);
      }
    }
    return config;
  }
}
