// Stand-in for a Bukkit player inventory: 40 slots, of which 36 to 39 hold boots, leggings, chestplate and helmet.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	final ItemStack[] items = new ItemStack[40];

	public PlayerInventory() {
		Arrays.fill(items, new ItemStack(0));
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void setHelmet(ItemStack item) {
		setItem(39, item);
	}

	public void setChestplate(ItemStack item) {
		setItem(38, item);
	}

	public void setLeggings(ItemStack item) {
		setItem(37, item);
	}

	public void setBoots(ItemStack item) {
		setItem(36, item);
	}
}
