// Bukkit API stand-in (see README).
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.configuration.ConfigurationSection;

/** A YAML mapping, as SnakeYAML loads it, read by dotted paths. */
public class FileConfiguration implements ConfigurationSection {
	private final Map<?, ?> map;

	public FileConfiguration(Map<?, ?> map) {
		this.map = map == null ? new LinkedHashMap<>() : map;
	}

	/**
	 * No defaults: a missing path never falls back to default values as in Bukkit.
	 */
	private Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new java.util.LinkedHashSet<>();
		// Top-level keys only, even when deep is true, unlike Bukkit.
		map.keySet().forEach(key -> keys.add(String.valueOf(key)));
		return keys;
	}

	@Override
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	@Override
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	@Override
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	@Override
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			((List<?>) value).forEach(item -> list.add(String.valueOf(item)));
		}
		return list;
	}

	@Override
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new FileConfiguration((Map<?, ?>) value) : null;
	}
}
