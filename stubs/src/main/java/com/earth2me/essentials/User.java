// Stand-in for an Essentials user: an online player, hidden or not.
package com.earth2me.essentials;

import org.bukkit.entity.Player;

public class User {
	final Player base;
	final boolean hidden;

	public User(Player base, boolean hidden) {
		this.base = base;
		this.hidden = hidden;
	}

	public boolean isHidden() {
		return hidden;
	}

	public boolean isAuthorized(String node) {
		return base.hasPermission(node);
	}
}
