// Bukkit API stand-in (see README).
package org.bukkit.entity;

import java.util.UUID;

public interface OfflinePlayer {
	UUID getUniqueId();
}
