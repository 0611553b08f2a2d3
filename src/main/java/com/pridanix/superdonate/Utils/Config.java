/*
 * Reads GUI, pricing, message, fill and MySQL settings from the plugin's loaded configuration on
 * each call, so values follow the current config with nothing cached here. Instance getters take
 * either a fixed key or a full path supplied by the caller. The constructor stores the plugin in a
 * static field, which lets the static MySQL getters work without an instance, but only after some
 * Config has been constructed.
 */
package com.pridanix.superdonate.Utils;

import com.pridanix.superdonate.SuperDonate;

import java.util.List;

import org.bukkit.Material;

public class Config {

    private static SuperDonate plugin;

    /**
     * Overwrites the shared static plugin, so every Config instance and the static getters use the
     * most recently passed plugin.
     */
    public Config(SuperDonate plugin) {
        Config.plugin = plugin;
    }

    public String getTitle() {
        return plugin.getConfig().getString("title-gui");
    }

    public int getSize() {
        return plugin.getConfig().getInt("size");
    }

    /**
     * path is already the full config path and is used as given.
     */
    public String getDisplayName(String path) {
        return plugin.getConfig().getString(path);
    }

    public int getSlot(String path) {
        return plugin.getConfig().getInt(path);
    }

    public List<String> getCommands(String path) {
        return plugin.getConfig().getStringList(path);
    }

    public List<String> getLore(String path) {
        return plugin.getConfig().getStringList(path);
    }

    public Material getMaterial(String path) {
        // Returns null when the configured name matches no Material.
        return Material.getMaterial(plugin.getConfig().getString(path));
    }

    public int getPrice(String path) {
        // A positive discount is a percentage taken off and then rounded: price 1000 with discount
        // 15 gives 1000 - 150 = 850. A zero or negative discount leaves the price unchanged.
        if (plugin.getConfig().getInt("discount") > 0) {
            return Math.round(plugin.getConfig().getInt(path) - (plugin.getConfig().getInt(path) * (plugin.getConfig().getInt("discount") / 100.0f)));
        }
        return plugin.getConfig().getInt(path);
    }

    public String getAlreadyOwned() {
        return plugin.getConfig().getString("if-player-has-or-higher-than-current-rank");
    }

    public Material getFillMaterial() {
        return Material.getMaterial(plugin.getConfig().getString("fill.material"));
    }

    public String getFillDisplayName() {
        return plugin.getConfig().getString("fill.displayname");
    }

    public boolean getFillEnable() {
        return plugin.getConfig().getBoolean("fill.enable");
    }


    // mysql.
    public static boolean getMySQLEnable() {
        // If no Config has been constructed yet, these static getters dereference a null plugin.
        return plugin.getConfig().getBoolean("mysql.enable");
    }

    public static String getMySQLUser() {
        return plugin.getConfig().getString("mysql.user");
    }
    public static String getMySQLPassword() {
        return plugin.getConfig().getString("mysql.password");
    }
    public static String getMySQLDatabase() {
        return plugin.getConfig().getString("mysql.database");
    }
    public static String getMySQLHost() {
        return plugin.getConfig().getString("mysql.host");
    }
    public static int getMySQLPort() {
        return plugin.getConfig().getInt("mysql.port");
    }
    public static boolean getMySQLSsl() {
        return plugin.getConfig().getBoolean("mysql.ssl");
    }

    public String getHaveRank() {
        return plugin.getConfig().getString("already-have-the-rank");
    }

    public String getNotEnoughMoney() {
        return plugin.getConfig().getString("not-enough-money");
    }

    public boolean getIsRank(String path) {
        return plugin.getConfig().getBoolean(path);
    }
}
