// Bukkit API stand-in (see README).
package org.bukkit.inventory;

public interface Inventory {
	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	int getSize();
}
