// Stand-in for a Bukkit item stack: only its type id; 0 is an empty slot or cursor.
package org.bukkit.inventory;

public class ItemStack {
	final int typeId;

	public ItemStack(int typeId) {
		this.typeId = typeId;
	}

	public ItemStack(ItemStack stack) {
		this(stack.typeId);
	}

	public int getTypeId() {
		return typeId;
	}
}
