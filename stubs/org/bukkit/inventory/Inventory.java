// Stand-in for the Bukkit API (see README): only the members this plugin calls.
package org.bukkit.inventory;

public interface Inventory {
    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    int getSize();
}
