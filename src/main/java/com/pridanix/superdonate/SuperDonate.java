/*
 * Enables the plugin: it saves the default config, builds Config, keeps Vault's Permission
 * provider in a static field for getPermissions, and opens the database. It then registers
 * PlayerListener and the one GUIDonate as listeners, and makes one superDonateAdmin both executor
 * and tab completer of superdonate. onCommand serves donate with the gui set during enable.
 */
package com.pridanix.superdonate;

import com.pridanix.superdonate.Commands.superDonateAdmin;
import com.pridanix.superdonate.Database.Database;
import com.pridanix.superdonate.GUI.GUIDonate;
import com.pridanix.superdonate.Listener.PlayerListener;
import com.pridanix.superdonate.Utils.Config;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SuperDonate extends JavaPlugin {

	private static Permission permissions;
	private GUIDonate gui;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		// Config must exist before Database reads the static MySQL getters.
		new Config(this);
		// getRegistration gives null when no Permission provider is registered, and enable then
		// fails here with a NullPointerException.
		permissions = getServer().getServicesManager().getRegistration(Permission.class).getProvider();
		Database.initializeDatabase();
		gui = new GUIDonate(this);
		getServer().getPluginManager().registerEvents(new PlayerListener(), this);
		getServer().getPluginManager().registerEvents(gui, this);
		superDonateAdmin admin = new superDonateAdmin(this);
		getCommand("superdonate").setExecutor(admin);
		getCommand("superdonate").setTabCompleter(admin);
	}

	public static Permission getPermissions() {
		return permissions;
	}

	/** Handles donate, the one command without an executor of its own: a player sees the shop. */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("donate") && sender instanceof Player) {
			gui.createGui((Player) sender);
			gui.openGui((Player) sender);
			return true;
		}
		return false;
	}
}
