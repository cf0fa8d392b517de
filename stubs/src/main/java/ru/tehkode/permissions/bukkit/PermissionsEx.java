// Stand-in for the PermissionsEx plug-in: its users are the "users" map of its config.yml, name to nodes.
package ru.tehkode.permissions.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionManager;

public class PermissionsEx extends JavaPlugin {
	static PermissionsEx plugin;

	public void onEnable() {
		plugin = this;
	}

	public static PermissionManager getPermissionManager() {
		return new PermissionManager(plugin.getConfig().getConfigurationSection("users"));
	}
}
