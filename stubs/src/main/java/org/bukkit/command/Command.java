// Stand-in for a Bukkit command: one that a plug-in's plugin.yml declares.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
	final String name;
	final String usage;
	final JavaPlugin plugin;

	public Command(String name, String usage, JavaPlugin plugin) {
		this.name = name;
		this.usage = usage;
		this.plugin = plugin;
	}

	public String getName() {
		return name;
	}

	/**
	 * No permission or enabled check here, unlike Bukkit's PluginCommand.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (plugin.onCommand(sender, this, label, args)) {
			return true;
		}
		sender.sendMessage(usage.replace("<command>", label));
		return false;
	}
}
