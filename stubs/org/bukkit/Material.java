// Bukkit API stand-in (see README).
package org.bukkit;

public enum Material {
	/**
	 * Five of Bukkit's many materials.
	 */
	LEGACY_AIR, DIAMOND, EMERALD, GOLD_INGOT, GRAY_STAINED_GLASS_PANE;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
