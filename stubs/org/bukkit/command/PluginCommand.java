// Bukkit API stand-in (see README).
package org.bukkit.command;

import java.util.List;
import org.bukkit.plugin.java.JavaPlugin;

public final class PluginCommand extends Command {
	private CommandExecutor executor;
	private TabCompleter completer;

	public PluginCommand(String name, String usageMessage, JavaPlugin owner) {
		super(name, usageMessage);
		this.executor = owner;
		this.completer = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	/** A false result from the executor sends the usage text, with the label for <command>. */
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// No permission test first, unlike Bukkit.
		boolean success = executor.onCommand(sender, this, commandLabel, args);
		if (!success && !getUsage().isEmpty()) {
			sender.sendMessage(getUsage().replace("<command>", commandLabel));
		}
		return success;
	}

	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		// A null is passed on; Bukkit then falls back to player names.
		return completer.onTabComplete(sender, this, alias, args);
	}
}
