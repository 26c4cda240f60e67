// Stand-in for Citizens' NMS helper: the skinnable body of an entity, or null.
package net.citizensnpcs.util;

import net.citizensnpcs.npc.skin.SkinnableEntity;

import org.bukkit.entity.Entity;

public class NMS {
  public static SkinnableEntity getSkinnable(Entity entity) {
    return entity instanceof SkinnableEntity ? (SkinnableEntity) entity : null;
  }
}
