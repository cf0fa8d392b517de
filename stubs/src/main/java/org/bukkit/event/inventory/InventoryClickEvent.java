// Stand-in for Bukkit's click in a player's inventory: slots 36 to 39 are armor slots.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	final Player who;
	final int slot;
	final InventoryAction action;
	boolean cancelled;

	public InventoryClickEvent(Player who, int slot, InventoryAction action) {
		this.who = who;
		this.slot = slot;
		this.action = action;
	}

	public Player getWhoClicked() {
		return who;
	}

	/**
	 * Slots from 36 up are armor and all others are container, whereas Bukkit also reports
	 * QUICKBAR and other kinds.
	 */
	public InventoryType.SlotType getSlotType() {
		return slot >= 36 ? InventoryType.SlotType.ARMOR : InventoryType.SlotType.CONTAINER;
	}

	public int getSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		return who.getInventory().getItem(slot);
	}

	public InventoryAction getAction() {
		return action;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
