// Stand-in for Bukkit's ServicesManager: hands out the provider registered for a service, such as Vault's Economy.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
  final Map<Class<?>, Object> providers = new HashMap<>();

  public <T> void register(Class<T> service, T provider) {
    // Re-registering replaces the provider; Bukkit keeps both, returning highest priority.
    providers.put(service, provider);
  }

  public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
    return providers.containsKey(service) ? new RegisteredServiceProvider<T>(service.cast(providers.get(service))) : null;
  }
}
