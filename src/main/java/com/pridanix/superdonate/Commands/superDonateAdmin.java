/*
 * Handles the admin command that shows help, reloads the plugin config, and reads or changes a
 * named player's stored money through SQLData, and offers tab completion for it. onCommand checks
 * access first, then branches on the first argument. The balance, set, add and take subcommands
 * turn the second argument into a UUID and act only when SQLData reports that UUID as known.
 * Amounts come from the third argument as an int.
 */
package com.pridanix.superdonate.Commands;

import com.pridanix.superdonate.Database.SQLData;
import com.pridanix.superdonate.SuperDonate;
import com.pridanix.superdonate.Utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class superDonateAdmin implements CommandExecutor, TabCompleter {

	SuperDonate plugin;

	public superDonateAdmin(SuperDonate plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
            // Java groups this as (label is superdonate and sender has superdonate.admin) or
            // sender is op, so an op passes whatever the label. A sender who fails both gets no
            // message and reaches the final return false.
            if (label.equalsIgnoreCase("superdonate") && sender.hasPermission("superdonate.admin") || sender.isOp()) {
                if (args.length <= 0) {
                    sender.sendMessage(Utils.color("&6&lSUPERDONATE Admin\n\n&6/superdonate balance <player> &fto check other player money\n&6/superdonate add <player> &fadd money to that player\n&6/superdonate set <player> &fset player money\n&6/superdonate take <player> &ftake player money\n&6/superdonate reload &freload the config.yml"));
                    return true;
                } else if (args[0].equalsIgnoreCase("reload")) {
                    plugin.reloadConfig();
                    sender.sendMessage(Utils.color("&aDone reloading"));
                    return true;
                                        
                } else {
                    SQLData Data = new SQLData();
                    
                    if (args.length >= 2) {
                    	String uuid;
                    	// When the name matches an online player, that player's UUID is used;
                    	// otherwise the offline lookup by the same name supplies it.
                    	if (Bukkit.getPlayer(args[1]) != null) {
                    		uuid = Bukkit.getPlayer(args[1]).getUniqueId().toString();
                    	}else {
                    		uuid = Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString();
                    	}
                    	// Every subcommand past this point needs a record for that UUID; an
                    	// unknown player gets the not-in-database message and the method returns
                    	// false.
                    	if(Data.getPlayer(uuid)) {
                    		if (args[0].equalsIgnoreCase("balance") || args[0].equalsIgnoreCase("bal")) {
                    			sender.sendMessage(Utils.color("&e" +args[1] + " Balance: &6" + Data.getMoney(uuid)));
                    			return true;
                    		}else {
                    			if (args.length >= 3) {
                    				// One catch covers the Integer.parseInt calls of set, add and
                    				// take. For example, /superdonate add player1 100 gives args
                    				// [add, player1, 100] and adds 100, while 1.5 or abc lands in
                    				// the catch; negative numbers parse and are passed on
                    				// unchanged.
                    				try {
                    					if (args[0].equalsIgnoreCase("set")) {
                                            Data.setMoney(uuid, Integer.parseInt(args[2]));
                                            sender.sendMessage(Utils.color("&aSuccessfully set &6" + args[1] + " &amoney to &6" + args[2]));
                                            return true;
                                        }
                                        if (args[0].equalsIgnoreCase("add")) {
                                            Data.addMoney(uuid, Integer.parseInt(args[2]));
                                            // The balance in this message is read back from
                                            // SQLData after the change.
                                            sender.sendMessage(Utils.color("&aSuccessfully added &6" + args[1] + " &amoney &6" + args[2] + " &anow have: &6" + Data.getMoney(uuid)));
                                            return true;
                                        }
                                        if (args[0].equalsIgnoreCase("take")) {
                                            Data.takeMoney(uuid, Integer.parseInt(args[2]));
                                            sender.sendMessage(Utils.color("&aSuccessfully take &6" + args[1] + " &amoney &6" + args[2] + " &anow have: &6" + Data.getMoney(uuid)));
                                            return true;
                                        } else {
                                        	// An unrecognised subcommand with three or more
                                        	// arguments returns false, which makes Bukkit show the
                                        	// command's usage text.
                                        	return false;
                                        }
                    				}catch (NumberFormatException e){
                    					sender.sendMessage(Utils.color("&cOnly integer value is allowed"));
                    					return false;
                    				}
                    			}else {
                    				// Reached by any non-balance word given with only two
                    				// arguments; the method then falls through to return false.
                    				sender.sendMessage(Utils.color("&cPlease add a integer value"));
                    			}
                    		}
                    	}else {
                    		sender.sendMessage(Utils.color("&cThe player doesn't exists in database"));
                    	}
                    } else {
                    	sender.sendMessage(Utils.color("&cPlease add username"));
                    }
                }
            }
		return false;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		 List<String> list = Arrays.asList("balance", "set", "add", "take", "reload");
		 List<String> completions = new ArrayList<>();
		  
		 // The second argument completes to online player names that start with the typed text,
		 // ignoring case.
		 if(args.length == 2) {
			 for(Player p : Bukkit.getServer().getOnlinePlayers()) {
		   		if(p.getName().toLowerCase().startsWith(args[1].toLowerCase())) {
		   			completions.add(p.getName());
		   		}
		   	}
		 } else if(args.length == 3) {
		   		completions.add("<number>");
		 } else {
			 // Any other argument count, including one, filters the fixed subcommand list by the
			 // lowercased first argument, so typing RE suggests reload.
			 for(String s : list) {
				 if(s.startsWith(args[0].toLowerCase())) {
					 completions.add(s);
				 }
			 }
		}
		return completions;
	}
	
}
