// Stand-in for Bukkit's RegisteredServiceProvider: a registered provider of a service.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
  final T provider;

  RegisteredServiceProvider(T provider) {
    this.provider = provider;
  }

  public T getProvider() {
    return provider;
  }
}
