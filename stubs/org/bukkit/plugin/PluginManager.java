// Stand-in for Bukkit's PluginManager: calls each @EventHandler method of a registered listener whose
// parameter takes the event; an exception a listener throws is printed to the console, and the other
// listeners go on.
package org.bukkit.plugin;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
  final List<Listener> listeners = new ArrayList<>();
  final PrintStream out;

  public PluginManager(PrintStream out) {
    this.out = out;
  }

  public void registerEvents(Listener listener, JavaPlugin plugin) {
    listeners.add(listener);
  }

  /**
   * Calls in registration order; Bukkit orders handlers by priority first.
   */
  public void callEvent(Event event) {
    for (Listener listener : listeners) {
      for (Method method : listener.getClass().getMethods()) {
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
            && method.getParameterTypes()[0].isInstance(event)) {
          try {
            method.invoke(listener, event);
          } catch (InvocationTargetException e) {
            out.println("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName());
            e.getCause().printStackTrace(out);
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
          }
        }
      }
    }
  }
}
