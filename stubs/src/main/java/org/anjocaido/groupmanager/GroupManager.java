// Stand-in for the GroupManager plug-in: its own holder of worlds, which all hold the users and groups of its config.yml.
package org.anjocaido.groupmanager;

import org.anjocaido.groupmanager.dataholder.OverloadedWorldHolder;
import org.bukkit.plugin.java.JavaPlugin;

public class GroupManager extends JavaPlugin {
	public GroupManager getWorldsHolder() {
		return this;
	}

	public OverloadedWorldHolder getWorldData(String world) {
		return new OverloadedWorldHolder(world, getConfig());
	}

	public OverloadedWorldHolder getDefaultWorld() {
		return getWorldData("world");
	}
}
