// Bukkit API stand-in (see README).
package org.bukkit;

import java.util.Collection;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {
	Player getPlayer(String name);
	OfflinePlayer getOfflinePlayer(String name);
	Inventory createInventory(InventoryHolder owner, int size, String title);
	boolean dispatchCommand(CommandSender sender, String commandLine);
	ConsoleCommandSender getConsoleSender();
	Collection<? extends Player> getOnlinePlayers();
	PluginManager getPluginManager();
	ServicesManager getServicesManager();
}
