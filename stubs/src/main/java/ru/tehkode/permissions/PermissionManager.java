// Stand-in for the users of PermissionsEx, online or not.
package ru.tehkode.permissions;

import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

public class PermissionManager {
	final ConfigurationSection users;

	public PermissionManager(ConfigurationSection users) {
		this.users = users;
	}

	public List<PermissionUser> getUsers() {
		return users == null ? List.of() : users.getKeys(false).stream().map(name -> new PermissionUser(name, users.getStringList(name))).toList();
	}
}
