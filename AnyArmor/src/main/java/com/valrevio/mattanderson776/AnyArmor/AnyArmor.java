/*
 * Lets configured item type ids be worn in the four armor slots. onEnable loads four id lists from
 * the plugin config into static maps used as sets, then registers the plugin as its own listener.
 * onInventoryClick reads those maps. A click on an armor slot with an item on the cursor either
 * puts that item in the matching slot, moving the old piece onto the cursor, or is cancelled. A
 * shift-move of an item that passes isHelmet or one of its siblings is cancelled unless its id is
 * also configured for that slot.
 */
package com.valrevio.mattanderson776.AnyArmor;

import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class AnyArmor extends JavaPlugin implements Listener {
	
	/**
	 * Keys are the permitted type ids; values are always null, so only containsKey matters. The
	 * maps are static and are filled only in onEnable.
	 */
	public static HashMap<Integer, String> Helmets = new HashMap<Integer, String>();
	public static HashMap<Integer, String> Chestplates = new HashMap<Integer, String>();
	public static HashMap<Integer, String> Leggings = new HashMap<Integer, String>();
	public static HashMap<Integer, String> Boots = new HashMap<Integer, String>();

	@Override
	public void onEnable(){
		getConfig();
		// If any of the four keys is absent, the default config is saved before the lists are
		// read.
		if (!getConfig().isSet("helmet") || !getConfig().isSet("chestplate") || !getConfig().isSet("leggings") || !getConfig().isSet("boots")) {
			this.saveDefaultConfig();
			System.out.println("[AnyArmor] Config did not exist or was invalid, default config saved.");
		}
		// getIntegerList yields an empty list for a missing key, leaving that map empty so no item
		// passes that slot's check.
		List<Integer> helm = getConfig().getIntegerList("helmet");
		List<Integer> chest = getConfig().getIntegerList("chestplate");
		List<Integer> leg = getConfig().getIntegerList("leggings");
		List<Integer> boot = getConfig().getIntegerList("boots");
		// Duplicate ids in the config just overwrite the same key.
		for (Integer i : helm){
			Helmets.put(i, null);
		}
		for (Integer i : chest){
			Chestplates.put(i, null);
		}
		for (Integer i : leg){
			Leggings.put(i, null);
		}
		for (Integer i : boot){
			Boots.put(i, null);
		}
		PluginManager Pm = this.getServer().getPluginManager();
		// Registers this same object as the listener, so onInventoryClick receives click events.
		Pm.registerEvents(this, this);
		System.out.println("[AnyArmor] AnyArmor Enabled!");
	}
	
	@Override
	public void onDisable(){
    }

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (event.getWhoClicked().getItemOnCursor() != null) {
			if (event.getWhoClicked() instanceof Player) {
				if (event.getSlotType() == InventoryType.SlotType.ARMOR) {
					Player player = (Player) event.getWhoClicked();
					// Copies the cursor stack so the armor slot gets its own instance rather than
					// the cursor's.
					ItemStack itemone = new ItemStack(event.getWhoClicked().getItemOnCursor());
					// A cursor whose type id is 0 skips the swap logic, so the click proceeds
					// unchanged.
					if (itemone.getTypeId() != 0){
					    // Armor slots: 39 helmet, 38 chestplate, 37 leggings, 36 boots
					    if (Helmets.containsKey(itemone.getTypeId()) && event.getSlot() == 39) {
					        // The current piece is copied before setHelmet replaces it and is then
					        // put on the cursor. Cancelling stops the default click handling from
					        // redoing the move over this swap.
					        ItemStack itemtwo = new ItemStack(event.getCurrentItem());
					    	player.getInventory().setHelmet(itemone);
					    	event.getWhoClicked().setItemOnCursor(itemtwo);
					    	event.setCancelled(true);
					    } else if (Chestplates.containsKey(itemone.getTypeId()) && event.getSlot() == 38) {
					        ItemStack itemtwo = new ItemStack(event.getCurrentItem());
					    	player.getInventory().setChestplate(itemone);
					    	event.getWhoClicked().setItemOnCursor(itemtwo);
					    	event.setCancelled(true);
					    } else if (Leggings.containsKey(itemone.getTypeId()) && event.getSlot() == 37) {
					        ItemStack itemtwo = new ItemStack(event.getCurrentItem());
					    	player.getInventory().setLeggings(itemone);
					    	event.getWhoClicked().setItemOnCursor(itemtwo);
					    	event.setCancelled(true);
					    } else if (Boots.containsKey(itemone.getTypeId()) && event.getSlot() == 36) {
					        ItemStack itemtwo = new ItemStack(event.getCurrentItem());
					    	player.getInventory().setBoots(itemone);
					    	event.getWhoClicked().setItemOnCursor(itemtwo);
					    	event.setCancelled(true);
					    } else {
					    	// Any other non-empty cursor clicked on an armor slot is cancelled.
					    	event.setCancelled(true);
					    }
					}
				}
			}
		}
		// These shift-click checks run whatever the armor-slot branch above did, and they only
		// ever cancel.
		if (event.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) {
			// An item that passes isHelmet but is not listed under helmet is blocked from being
			// shift-moved.
			if (isHelmet(event.getCurrentItem())) {
				if (!Helmets.containsKey(event.getCurrentItem().getTypeId())) {
					event.setCancelled(true);
				}
			}
			if (isChestplate(event.getCurrentItem())) {
				if (!Chestplates.containsKey(event.getCurrentItem().getTypeId())) {
					event.setCancelled(true);
				}
			}
			if (isLeggings(event.getCurrentItem())) {
				if (!Leggings.containsKey(event.getCurrentItem().getTypeId())) {
					event.setCancelled(true);
				}
			}
			if (isBoots(event.getCurrentItem())) {
				if (!Boots.containsKey(event.getCurrentItem().getTypeId())) {
					event.setCancelled(true);
				}
			}
		}
	}

	/**
	 * Returns true for exactly five fixed type ids; the three sibling methods below each do the
	 * same with their own five.
	 */
	public boolean isHelmet(ItemStack itemstack) {
		if (itemstack.getTypeId() == 298 ||
			itemstack.getTypeId() == 302 ||
			itemstack.getTypeId() == 306 ||
			itemstack.getTypeId() == 310 ||
			itemstack.getTypeId() == 314) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isChestplate(ItemStack itemstack) {
		if (itemstack.getTypeId() == 299 ||
			itemstack.getTypeId() == 303 ||
			itemstack.getTypeId() == 307 ||
			itemstack.getTypeId() == 311 ||
			itemstack.getTypeId() == 315) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isLeggings(ItemStack itemstack) {
		if (itemstack.getTypeId() == 300 ||
			itemstack.getTypeId() == 304 ||
			itemstack.getTypeId() == 308 ||
			itemstack.getTypeId() == 312 ||
			itemstack.getTypeId() == 316) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isBoots(ItemStack itemstack) {
		// Each id here is one above the matching id in isLeggings, for example 301 after 300.
		if (itemstack.getTypeId() == 301 ||
			itemstack.getTypeId() == 305 ||
			itemstack.getTypeId() == 309 ||
			itemstack.getTypeId() == 313 ||
			itemstack.getTypeId() == 317) {
			return true;
		} else {
			return false;
		}
	}
	
}
