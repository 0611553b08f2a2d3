// Stand-in for the Bukkit API (see README): only the members this plugin calls.
package org.bukkit.inventory;

public abstract class InventoryView {
    public abstract String getTitle();
}
