// Stand-in for Bukkit's inventory actions: a plain click swaps slot and cursor, a shift-click moves the item.
package org.bukkit.event.inventory;

public enum InventoryAction {
	SWAP_WITH_CURSOR, MOVE_TO_OTHER_INVENTORY
}
