// Stand-in for GroupManager's users by name, read from "users" (name to group and permissions) and "groups" (name to nodes).
package org.anjocaido.groupmanager.dataholder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.anjocaido.groupmanager.data.User;
import org.bukkit.configuration.ConfigurationSection;

public class UsersDataHolder {
	final Map<String, User> users = new LinkedHashMap<>();

	// A user with no group is in an empty default group.
	public UsersDataHolder(ConfigurationSection config) {
		ConfigurationSection section = config.getConfigurationSection("users");
		if (section != null) {
			for (String name : section.getKeys(false)) {
				String group = section.getString(name + ".group");
				users.put(name, new User(section.getStringList(name + ".permissions"), new User(group == null ? List.of() : config.getStringList("groups." + group), null)));
			}
		}
	}

	public Map<String, User> getUsers() {
		return users;
	}
}
