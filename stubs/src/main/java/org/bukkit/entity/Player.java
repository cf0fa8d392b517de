// Stand-in for a Bukkit player: what the player is sent is printed as "[<name>] <message>".
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	final String name;
	final String displayName;
	final Set<String> permissions;
	final PrintStream out;
	final PlayerInventory inventory = new PlayerInventory();
	ItemStack cursor = new ItemStack(0);

	public Player(String name, String displayName, Set<String> permissions, PrintStream out) {
		this.name = name;
		this.displayName = displayName;
		this.permissions = permissions;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Only nodes given at join count, with no defaults or operator status as in Bukkit.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemOnCursor() {
		return cursor;
	}

	public void setItemOnCursor(ItemStack item) {
		cursor = item;
	}

	public World getWorld() {
		return new World();
	}
}
