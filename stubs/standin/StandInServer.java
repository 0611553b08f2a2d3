// Stand-in for a Minecraft server with Vault and a permissions plugin (see README): it loads the
// plugin that plugin.yml names, enables it and reads console lines, printing what players see.
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import net.milkbowl.vault.permission.Permission;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, ServicesManager, ConsoleCommandSender {
	private final PrintStream out;
	private final Map<String, Human> online = new LinkedHashMap<>();
	private final Map<String, String> groups = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Permission permission = new Permission() {
		@Override
		public String getPrimaryGroup(Player player) {
			return groups.getOrDefault(player.getName().toLowerCase(), "default");
		}
	};
	private JavaPlugin plugin;

	public StandInServer(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(System.out);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				server.line(line);
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
	}

	/** Loads the plugin that plugin.yml on the class path names, and enables it. */
	public void start() throws ReflectiveOperationException {
		Bukkit.setServer(this);
		String main = new FileConfiguration(new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"))).getString("main");
		plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/** One console line, as the README lists them. */
	public void line(String line) {
		String[] words = line.trim().split(" ", 3);
		switch (words[0]) {
			case "join":
				Human player = new Human(words[1]);
				online.put(words[1].toLowerCase(), player);
				fire(new PlayerJoinEvent(player));
				break;
			case "quit":
				online.remove(words[1].toLowerCase());
				break;
			case "group":
				groups.put(words[1].toLowerCase(), words[2]);
				break;
			case "as":
				dispatchCommand(online(words[1]), words[2]);
				break;
			case "click":
				online(words[1]).click(Integer.parseInt(words[2]));
				break;
			case "give":
				String[] item = words[2].split(" ");
				online(words[1]).own[Integer.parseInt(item[0])] = new ItemStack(Material.getMaterial(item[1]), 1);
				break;
			case "tab":
				String[] parts = line.substring(4).split(" ", -1);
				PluginCommand command = plugin.getCommand(parts[0]);
				out.println(command == null ? null : command.tabComplete(this, parts[0], Arrays.copyOfRange(parts, 1, parts.length)));
				break;
			default:
				dispatchCommand(this, line);
		}
	}

	private Human online(String name) {
		Human player = online.get(name.toLowerCase());
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void fire(Object event) {
		for (Listener listener : listeners) {
			// Only public handlers are found, called in registration order; Bukkit also finds
			// non-public ones and orders them by priority.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (IllegalAccessException | InvocationTargetException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ");
		PluginCommand command = plugin.getCommand(parts[0]);
		if (command == null) {
			// Printed to the output, not sent to the sender as in Bukkit.
			out.println("Unknown command: " + commandLine);
			return false;
		}
		return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
	}

	/** An exact name first, else the first online name that starts with it, ignoring case. */
	@Override
	public Player getPlayer(String name) {
		Human exact = online.get(name.toLowerCase());
		// A prefix match takes the first in join order; Bukkit takes the name closest in length.
		for (Human player : online.values()) {
			if (exact == null && player.name.toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return exact;
	}

	@Override
	public OfflinePlayer getOfflinePlayer(String name) {
		return online.getOrDefault(name.toLowerCase(), new Human(name));
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return online.values();
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is dropped; Bukkit keeps it as the inventory's holder.
		return new Chest(size, title);
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public ServicesManager getServicesManager() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// The plugin is ignored; Bukkit throws when it is not enabled.
		listeners.add(listener);
	}

	@Override
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return service == Permission.class ? new RegisteredServiceProvider<>(service.cast(permission)) : null;
	}

	@Override
	public void sendMessage(String message) {
		// Colour codes are stripped and [CONSOLE] put first, which Bukkit's console does not do.
		out.println("[CONSOLE] " + ChatColor.stripColor(message));
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}

	@Override
	public boolean isOp() {
		return true;
	}

	private class Human implements Player {
		private final String name;
		private Chest chest;
		private final ItemStack[] own = new ItemStack[36];
		private InventoryView view;

		Human(String name) {
			this.name = name;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + ChatColor.stripColor(message));
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public boolean hasPermission(String permission) {
			// Always false, unlike Bukkit, which grants permissions whose default allows the
			// player.
			return false;
		}

		@Override
		public boolean isOp() {
			return false;
		}

		@Override
		public UUID getUniqueId() {
			return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(UTF_8));
		}

		@Override
		public InventoryView openInventory(Inventory inventory) {
			chest = (Chest) inventory;
			view = new InventoryView() {
				@Override
				public String getTitle() {
					return chest.title;
				}
			};
			out.println(name + " opened " + ChatColor.stripColor(chest.title));
			for (int slot = 0; slot < chest.items.length; slot++) {
				ItemStack item = chest.items[slot];
				if (item != null) {
					ItemMeta meta = item.getItemMeta();
					String text = meta.getLore() == null ? meta.getDisplayName() : meta.getDisplayName() + " | " + String.join(" | ", meta.getLore());
					out.println("  " + slot + " " + item.getType() + " " + ChatColor.stripColor(text));
				}
			}
			return view;
		}

		@Override
		public void closeInventory() {
			// No InventoryCloseEvent is fired, unlike Bukkit.
			view = null;
			out.println(name + " closed the inventory");
		}

		/** Raw slots are the menu's, then the player's own. A click that no handler cancels takes the item. */
		void click(int raw) {
			if (view == null) {
				throw new IllegalStateException(name + " has no inventory open");
			}
			ItemStack[] items = raw < chest.items.length ? chest.items : own;
			int slot = items == own ? raw - chest.items.length : raw;
			InventoryClickEvent event = new InventoryClickEvent(view, this, items[slot], raw);
			fire(event);
			if (event.isCancelled()) {
				out.println("click cancelled");
			} else {
				items[slot] = null;
				out.println(name + " took slot " + raw);
			}
		}
	}

	private static class Chest implements Inventory {
		private final ItemStack[] items;
		private final String title;

		Chest(int size, String title) {
			items = new ItemStack[size];
			this.title = title;
		}

		@Override
		public ItemStack getItem(int index) {
			return items[index];
		}

		@Override
		public void setItem(int index, ItemStack item) {
			items[index] = item;
		}

		@Override
		public int getSize() {
			return items.length;
		}
	}

	/** What ItemStack.getItemMeta gives: a name and lore. */
	public static class Meta implements ItemMeta {
		private String displayName;
		private List<String> lore;

		@Override
		public String getDisplayName() {
			return displayName;
		}

		@Override
		public void setDisplayName(String name) {
			displayName = name;
		}

		@Override
		public List<String> getLore() {
			return lore;
		}

		@Override
		public void setLore(List<String> lore) {
			this.lore = lore;
		}
	}
}
