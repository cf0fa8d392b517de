// Stand-in for Bukkit's inventory types: only the kinds of slot are used.
package org.bukkit.event.inventory;

public class InventoryType {
	public enum SlotType {
		ARMOR, CONTAINER
	}
}
