// Stand-in for the Essentials plug-in: the players named in the "hidden" list of its config.yml are hidden.
package com.earth2me.essentials;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {
	public User getUser(Object base) {
		Player player = (Player) base;
		return new User(player, getConfig().getStringList("hidden").contains(player.getName()));
	}
}
