// Stand-in for Bukkit's Entity: what stands in a world (here, an NPC's body).
package org.bukkit.entity;

public interface Entity {
}
