// Stand-in for Bukkit's ChatColor: the colours the plugin uses, written as the section sign and a code.
package org.bukkit;

public enum ChatColor {
  BLACK('0'), GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f'), BOLD('l');

  final char code;

  ChatColor(char code) {
    this.code = code;
  }

  @Override
  public String toString() {
    return "\u00a7" + code;
  }

  public static String stripColor(String text) {
    return text.replaceAll("\u00a7.", "");
  }
}
