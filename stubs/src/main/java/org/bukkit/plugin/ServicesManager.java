// Stand-in for Bukkit's services manager: one provider a service.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
	final Map<Class<?>, RegisteredServiceProvider<?>> providers = new HashMap<>();

	/**
	 * Re-registering replaces the provider, whereas Bukkit keeps all of them, ranked by priority.
	 */
	public <T> void register(Class<T> service, T provider, Plugin plugin) {
		providers.put(service, new RegisteredServiceProvider<>(provider));
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) providers.get(service);
	}
}
