// Bukkit API stand-in (see README).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Neither a Bukkit Event nor Cancellable; StandInServer finds handlers by parameter type.
 */
public class InventoryClickEvent {
	private final InventoryView view;
	private final HumanEntity whoClicked;
	private final ItemStack currentItem;
	private final int rawSlot;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, HumanEntity whoClicked, ItemStack currentItem, int rawSlot) {
		this.view = view;
		this.whoClicked = whoClicked;
		this.currentItem = currentItem;
		this.rawSlot = rawSlot;
	}

	public InventoryView getView() {
		return view;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
