// Stand-in for GroupManager's data of one world.
package org.anjocaido.groupmanager.dataholder;

import org.anjocaido.groupmanager.data.User;
import org.bukkit.configuration.ConfigurationSection;

public class OverloadedWorldHolder extends UsersDataHolder {
	final String name;

	public OverloadedWorldHolder(String name, ConfigurationSection config) {
		super(config);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public UsersDataHolder getUsersObject() {
		return this;
	}

	/**
	 * Unknown names give null here, whereas GroupManager creates the user.
	 */
	public User getUser(String name) {
		return getUsers().get(name);
	}
}
