// Stand-in for Bukkit's Event, with the cancelled flag of its cancellable events.
package org.bukkit.event;

public class Event {
  boolean cancelled;

  public boolean isCancelled() {
    return cancelled;
  }

  public void setCancelled(boolean cancelled) {
    this.cancelled = cancelled;
  }
}
