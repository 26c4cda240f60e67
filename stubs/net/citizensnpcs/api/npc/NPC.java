// Stand-in for Citizens' NPC: a named NPC that stands where it was spawned, or nowhere once despawned;
// while spawned its body is a skinnable entity.
package net.citizensnpcs.api.npc;

import net.citizensnpcs.npc.skin.SkinnableEntity;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class NPC {
  final NPCRegistry registry;
  final int id;
  final MetadataStore data = new MetadataStore();
  final Entity body = new Body();
  String name;
  String skin;
  boolean flyable;
  Location location;

  NPC(NPCRegistry registry, int id, String name) {
    this.registry = registry;
    this.id = id;
    this.name = name;
  }

  class Body implements Entity, SkinnableEntity {
    public void setSkinName(String skinName) {
      skin = skinName;
    }
  }

  public int getId() {
    return id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public MetadataStore data() {
    return data;
  }

  public void setFlyable(boolean flyable) {
    this.flyable = flyable;
  }

  public void spawn(Location at) {
    location = at;
  }

  public void despawn() {
    location = null;
  }

  public void destroy() {
    despawn();
    registry.npcs.remove(id);
  }

  public Entity getEntity() {
    return location == null ? null : body;
  }

  /** Id, name, skin, and where it stands or that it is despawned. */
  @Override
  public String toString() {
    return "npc " + id + " " + ChatColor.stripColor(name) + " skin " + skin
        + (location == null ? " despawned" : " at " + location);
  }
}
