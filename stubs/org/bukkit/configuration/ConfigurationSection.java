// Bukkit API stand-in (see README).
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

/** Paths are dotted; a missing path gives null, 0, false or an empty list. */
public interface ConfigurationSection {
	Set<String> getKeys(boolean deep);

	String getString(String path);

	int getInt(String path);

	boolean getBoolean(String path);

	List<String> getStringList(String path);

	ConfigurationSection getConfigurationSection(String path);
}
