// Stand-in for the Bukkit API (see README): only the members this plugin calls.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
