// Bukkit API stand-in (see README).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final InventoryView view;
	private final HumanEntity whoClicked;
	private final ItemStack currentItem;
	private final int rawSlot;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, HumanEntity whoClicked, ItemStack currentItem, int rawSlot, int slot) {
		this.view = view;
		this.whoClicked = whoClicked;
		this.currentItem = currentItem;
		this.rawSlot = rawSlot;
		this.slot = slot;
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

	public int getSlot() {
		return slot;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
