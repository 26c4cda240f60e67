// Stand-in for Bukkit 1.12's Material: the block and item types the plugin uses.
package org.bukkit;

public enum Material {
  AIR, BOOK, CACTUS, COMPASS, CROPS, MELON, MELON_STEM, NAME_TAG, PAPER, PUMPKIN, PUMPKIN_STEM, SUGAR_CANE,
  SUGAR_CANE_BLOCK, WHEAT
}
