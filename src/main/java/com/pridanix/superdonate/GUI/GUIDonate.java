/*
 * Builds a purchase inventory from the entries under the config's gui section and handles clicks
 * in it. A purchase takes money through SQLData and runs the entry's console commands. An entry
 * flagged as a rank costs its price minus reducePrice, both when shown and when charged. createGui
 * fills the single inv field that openGui opens, so createGui must run for the player first. The
 * price, rank and command lookups scan the gui keys and use the first entry whose slot matches.
 */
package com.pridanix.superdonate.GUI;

import com.pridanix.superdonate.Database.SQLData;
import com.pridanix.superdonate.SuperDonate;
import com.pridanix.superdonate.Utils.Config;
import com.pridanix.superdonate.Utils.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUIDonate implements Listener {
	private Inventory inv;
	private SuperDonate plugin;
	public GUIDonate(SuperDonate plugin) {
		this.plugin = plugin;
	}
	public void createGui(Player player) {
		SQLData data = new SQLData();
		Config cfg = new Config(plugin);
		// Bukkit requires this configured size to be a multiple of 9.
		inv = Bukkit.createInventory(null, cfg.getSize(), Utils.color(cfg.getTitle()));
		for (String path : plugin.getConfig().getConfigurationSection("gui").getKeys(false)) {
			// Each key becomes a prefix such as gui.vip., so the suffixes below read keys like
			// gui.vip.price.
			path = "gui."+path+".";
			String price = cfg.getPrice(path+"price") + "";
			String formatted_price = formatNumber( cfg.getPrice(path+"price") );
			// Example: a rank priced 5000, shown to a player whose group entry costs 2000,
			// displays 3000. If the player's group entry costs at least 5000, the result is 0 or
			// less, and the already-owned text replaces both price strings.
			if (cfg.getIsRank(path+"rank")){
				price = (cfg.getPrice(path+"price")-reducePrice(player)) + "";
				formatted_price = formatNumber( cfg.getPrice(path+"price")-reducePrice(player) );
				if (cfg.getPrice(path+"price")-reducePrice(player) <= 0) {
					price = cfg.getAlreadyOwned();
					formatted_price = cfg.getAlreadyOwned();
				}
			}
			String balance = data.getMoney(player.getUniqueId().toString()) + "";
			String formatted_balance = formatNumber( data.getMoney(player.getUniqueId().toString()) );
			List<String> lore = new ArrayList<>();
			for (String s : cfg.getLore(path+"lore")) {
			    lore.add(s.replace("%price%", price).replace("%balance%", balance).replace("%formatted_price%", formatted_price).replace("%formatted_balance%", formatted_balance));
			}
			setItems(cfg.getDisplayName(path+"displayname").replace("%price%", price).replace("%formatted_price%", formatted_price).replace("%balance%", balance).replace("%formatted_balance%", formatted_balance), cfg.getMaterial(path+"material"), cfg.getSlot(path+"slot"), lore);
			// This loop sits inside the entry loop, so the first pass puts filler in every empty
			// slot, and later entries replace the filler in their own slots through setItem.
			if (cfg.getFillEnable()) {
	            for (int i = 0; i < cfg.getSize(); i++)  {
	                if (inv.getItem(i) == null) {
	                    ItemStack item = new ItemStack(cfg.getFillMaterial(), 1);
	                    ItemMeta meta = item.getItemMeta();
	                    meta.setDisplayName(Utils.color(cfg.getFillDisplayName()));
	                    item.setItemMeta(meta);
	                    inv.setItem(i, item);
	                }
	            }
			}
		}
	}
	protected void setItems(String displayName, Material material, int slot, List<String> lore) {
        ItemStack item = new ItemStack(material, 1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(Utils.color(displayName));
        meta.setLore(Utils.color(lore));
        item.setItemMeta(meta);

        inv.setItem(slot, item);
	}
	public void openGui(Player player) {
		player.openInventory(inv);
	}
	// Price of the configured rank matching the player's primary group, deducted from rank purchases
	public int reducePrice(Player player) {
		Config cfg = new Config(plugin);
		for (String path : plugin.getConfig().getConfigurationSection("gui").getKeys(false)) {
			// The group name is matched to an entry key ignoring case, for example group VIP to
			// key vip.
			if (SuperDonate.getPermissions().getPrimaryGroup(player).equalsIgnoreCase(path.toLowerCase())){
				return cfg.getPrice("gui."+path+".price");
			}
		}
		return 0;
	}
    private String formatNumber(int number) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setGroupingUsed(true);
        // Formats with the default locale, so 12500 becomes 12,500 in an English locale.
        nf.setMaximumFractionDigits(3);
        nf.setMinimumFractionDigits(0);
        return nf.format(number);
    }
	private int getPriceBySpecificSlot(int slot) {
		Config cfg = new Config(plugin);
		for (String path : plugin.getConfig().getConfigurationSection("gui").getKeys(false)) {
			path = "gui."+path+".";
			if (cfg.getSlot(path+"slot") == slot){
				return cfg.getPrice(path+"price");
			}
		}
		// A slot with no entry gives 0, which onClick treats as not for sale.
		return 0;
	}
	private List<String> getCommandBySlot(int slot) {
		Config cfg = new Config(plugin);
		for (String path : plugin.getConfig().getConfigurationSection("gui").getKeys(false)) {
			path = "gui."+path+".";
			if (cfg.getSlot(path+"slot") == slot){
				return cfg.getCommands(path+"commands");
			}
		}
		return null;
	}
	private boolean getRankBySlot(int slot) {
		Config cfg = new Config(plugin);
		for (String path : plugin.getConfig().getConfigurationSection("gui").getKeys(false)) {
			path = "gui."+path+".";
			if (cfg.getSlot(path+"slot") == slot){
				return cfg.getIsRank(path+"rank");
			}
		}
		return false;
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Config cfg = new Config(plugin);
		SQLData data = new SQLData();
		// Colour codes are stripped from both titles before a contains test, so any inventory
		// whose plain title includes the configured title is handled here.
		if (!ChatColor.stripColor(e.getView().getTitle()).contains(ChatColor.stripColor(Utils.color(cfg.getTitle())))) return;

		// Cancelled before the other checks, so no item can be moved in this inventory, even from
		// filler or unpriced slots.
		e.setCancelled(true);

		final ItemStack clickedItem = e.getCurrentItem();

		if (clickedItem == null || clickedItem.getType() == Material.LEGACY_AIR) return;

		final Player player = (Player) e.getWhoClicked();

		if (getPriceBySpecificSlot(e.getRawSlot()) > 0) {
			int slot = e.getRawSlot();
			int price = getPriceBySpecificSlot(slot);
			if (getRankBySlot(slot)){
				price = getPriceBySpecificSlot(slot)-reducePrice(player);
			}
			if (data.getMoney(player.getUniqueId().toString()) >= price) {
				// A reduced price of 0 or less means the player's group entry costs at least as
				// much as this rank. That case gets the have-rank message instead of a charge.
				if (price > 0 ) {
					// Money is taken before the commands run. Each command is dispatched as the
					// console with %player% replaced by the buyer's name.
					data.takeMoney(player.getUniqueId().toString(), price);
					if (getCommandBySlot(e.getRawSlot()) != null) {
						for (String string : getCommandBySlot(e.getRawSlot())) Bukkit.dispatchCommand(Bukkit.getConsoleSender(), string.replace("%player%", player.getName()));
					}
					player.closeInventory();
				}else {
					player.sendMessage(Utils.color(cfg.getHaveRank()));
				}
			}else {
				// The message uses the price after the rank reduction. For example, a rank at 5000
				// for a player whose rank costs 2000, with a balance of 2500, needs 500 more.
				player.sendMessage(Utils.color(cfg.getNotEnoughMoney().replace("%price%", price + "").replace("%formatted_price%", formatNumber( price )).replace("%needed_price%", (price-data.getMoney(player.getUniqueId().toString())) + "").replace("%neededformatted_price%", formatNumber( price-data.getMoney(player.getUniqueId().toString()) ))));
			}
		}
	}
}
