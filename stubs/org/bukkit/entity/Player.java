// Stand-in for the Bukkit API (see README): only the members this plugin calls.
package org.bukkit.entity;

public interface Player extends HumanEntity, OfflinePlayer {
}
