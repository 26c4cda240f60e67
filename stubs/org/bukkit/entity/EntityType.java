// Stand-in for Bukkit's EntityType: the one type the plugin's NPC takes.
package org.bukkit.entity;

public enum EntityType {
  PLAYER
}
