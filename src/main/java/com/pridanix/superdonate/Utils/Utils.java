/*
 * Static helpers that translate & colour codes in one string or in each line of a list, giving a
 * new list, and send a translated message to the console.
 */
package com.pridanix.superdonate.Utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class Utils {

	/** Turns &-codes into colour codes. */
	public static String color(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	public static List<String> color(List<String> lines) {
		List<String> colored = new ArrayList<>();
		for (String line : lines) {
			colored.add(color(line));
		}
		return colored;
	}

	public static void consoleMsg(String message) {
		Bukkit.getConsoleSender().sendMessage(color(message));
	}
}
