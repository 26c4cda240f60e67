// Stand-in for Bukkit's scheduler: a delayed task runs once that many ticks of the server's clock have passed.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
  final Map<Long, List<Runnable>> tasks = new HashMap<>();
  long now;
  int ids;

  public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
    tasks.computeIfAbsent(now + Math.max(delay, 1), t -> new ArrayList<>()).add(task);
    return ++ids;
  }

  /** The server's clock: n ticks pass, and the tasks due run; one that throws is printed. */
  public void tick(int n) {
    for (int i = 0; i < n; i++) {
      List<Runnable> due = tasks.remove(++now);
      for (Runnable task : due == null ? new ArrayList<Runnable>() : due) {
        try {
          task.run();
        } catch (RuntimeException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
