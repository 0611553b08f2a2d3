// Stand-in for the Bukkit API (see README): only the members this plugin calls.
package org.bukkit.entity;

import java.util.UUID;

public interface OfflinePlayer {
    UUID getUniqueId();
}
