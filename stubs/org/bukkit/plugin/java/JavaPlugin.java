// Bukkit API stand-in (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin, CommandExecutor, TabCompleter {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final File dataFolder;
	private FileConfiguration config;

	/** Takes the name and the commands from the plugin.yml beside the plugin's classes. */
	public JavaPlugin() {
		// Reads plugin.yml itself, where Bukkit's constructor requires its own plugin class loader
		// and takes the description from it.
		FileConfiguration description = load(getResource("plugin.yml"));
		dataFolder = new File("plugins", description.getString("name"));
		for (String name : description.getConfigurationSection("commands").getKeys(false)) {
			String usage = description.getString("commands." + name + ".usage");
			commands.put(name, new PluginCommand(name, usage == null ? "" : usage, this));
		}
	}

	private static FileConfiguration load(InputStream in) {
		return new FileConfiguration(new Yaml().load(in));
	}

	private InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	public void onEnable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// A missing config.yml throws here; Bukkit's reloadConfig gives an empty config with the
		// bundled defaults instead.
		try (InputStream in = Files.newInputStream(new File(dataFolder, "config.yml").toPath())) {
			config = load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Copies the config.yml beside the plugin's classes into the data folder unless one is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			dataFolder.mkdirs();
			try (InputStream in = getResource("config.yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		return null;
	}
}
