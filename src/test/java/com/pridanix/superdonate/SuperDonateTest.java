/*
 * Runs the plugin end to end on StandInServer. Each test calls start, which wipes
 * plugins/SuperDonate, may write an edited copy of the bundled config.yml and enables the plugin;
 * run then feeds console lines and returns what they printed. Assertions match that text, so they
 * rely on StandInServer's [CONSOLE] and [name] prefixes and its colour stripping.
 * mysqlKeepsTheBalances needs the MySQL database that its JDBC URL names.
 */
package com.pridanix.superdonate;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.sql.*;
import java.util.Comparator;
import java.util.Scanner;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

class SuperDonateTest {
	/**
	 * The data folder that enable fills with config.yml and database.db; wiping it in start keeps
	 * tests from sharing balances.
	 */
	private final Path folder = Paths.get("plugins", "SuperDonate");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	/** Enables the plugin on a fresh data folder; (old, new) pairs edit the default config. */
	private String start(String... edits) throws Exception {
		if (Files.exists(folder)) {
			Files.walk(folder).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
		// With no edits nothing is written, so saveDefaultConfig copies the bundled config.yml
		// during enable.
		if (edits.length > 0) {
			String config = new Scanner(getClass().getResourceAsStream("/config.yml"), "UTF-8").useDelimiter("\\A").next();
			for (int i = 0; i < edits.length; i += 2) {
				// Pairs apply in order and replace every occurrence; an odd count throws
				// ArrayIndexOutOfBoundsException.
				config = config.replace(edits[i], edits[i + 1]);
			}
			Files.createDirectories(folder);
			Files.write(folder.resolve("config.yml"), config.getBytes("UTF-8"));
		}
		server = new StandInServer(new PrintStream(out, true));
		server.start();
		return out.toString();
	}

	private String run(String... lines) {
		// Cleared first so each call returns only the output of its own lines.
		out.reset();
		for (String line : lines) {
			server.line(line);
		}
		return out.toString();
	}

	@Test
	void enableSavesTheConfigAndOpensSQLite() throws Exception {
		assertTrue(start().contains("[CONSOLE] Using SQLite database"));
		assertTrue(Files.exists(folder.resolve("config.yml")));
		assertTrue(Files.exists(folder.resolve("database.db")));
	}

	@Test
	void joinAddsAPlayerOnceWithBalanceZero() throws Exception {
		start();
		run("join Steve");
		assertTrue(run("superdonate balance Steve").contains("[CONSOLE] Steve Balance: 0"));
		// StandInServer derives the same UUID from the name on each join, so the 7 must survive
		// the rejoin.
		run("superdonate set Steve 7", "quit Steve", "join Steve");
		assertTrue(run("superdonate bal Steve").contains("Balance: 7"));
	}

	@Test
	void adminHelpWithoutArguments() throws Exception {
		start();
		assertTrue(run("superdonate").startsWith("[CONSOLE] SUPERDONATE Admin"));
	}

	@Test
	void setAddAndTake() throws Exception {
		start();
		run("join Steve", "superdonate set Steve 100");
		// 100 + 2500 = 2600, then 2600 - 600 = 2000.
		assertTrue(run("superdonate add Steve 2500").contains("now have: 2600"));
		assertTrue(run("superdonate take Steve 600").contains("now have: 2000"));
	}

	@Test
	void adminErrorPathsChangeNothing() throws Exception {
		start();
		// Start of the usage text PluginCommand sends when the executor returns false.
		String usage = "[CONSOLE] /superdonate [balance";
		run("join Steve");
		assertTrue(run("superdonate add").contains("Please add username"));
		assertTrue(run("superdonate add Nobody 5").contains("The player doesn't exists in database"));
		String noAmount = run("superdonate add Steve");
		assertTrue(noAmount.contains("Please add a integer value") && noAmount.contains(usage));
		assertTrue(run("superdonate add Steve ten").contains("Only integer value is allowed"));
		assertTrue(run("superdonate give Steve 5").contains(usage));
		assertTrue(run("superdonate bal Steve").contains("Balance: 0"));
	}

	@Test
	void reloadReadsTheChangedConfig() throws Exception {
		start();
		Path config = folder.resolve("config.yml");
		// Edited after enable, so the new title can only come from the reload.
		Files.write(config, new String(Files.readAllBytes(config), "UTF-8").replace("Donate Shop", "Rank Shop").getBytes("UTF-8"));
		run("join Steve");
		assertTrue(run("superdonate reload").contains("Done reloading"));
		assertTrue(run("as Steve donate").startsWith("Steve opened Rank Shop"));
	}

	@Test
	void tabCompletion() throws Exception {
		start();
		run("join Alex");
		assertEquals("[balance]", run("tab superdonate B").trim());
		assertEquals("[Alex]", run("tab superdonate add a").trim());
		// The trailing space leaves an empty third argument, since line splits with limit -1; for
		// that argument the completer offers <number>.
		assertEquals("[<number>]", run("tab superdonate add Alex ").trim());
	}

	@Test
	void playersWithoutTheRightGetTheUsageOnly() throws Exception {
		start();
		run("join Alex");
		// StandInServer players hold no permissions, so only the usage comes back and the balance
		// stays 0.
		assertTrue(run("as Alex superdonate set Alex 5").startsWith("[Alex] /superdonate"));
		assertTrue(run("superdonate bal Alex").contains("Balance: 0"));
	}

	@Test
	void shopShowsPricesLessTheRankThePlayerHas() throws Exception {
		start();
		String shop = run("join Steve", "superdonate set Steve 6000", "group Steve vip", "as Steve donate");
		// Lines read slot, material, then name and lore joined by ' | ', as StandInServer prints
		// an opened inventory.
		assertTrue(shop.contains("  0 GRAY_STAINED_GLASS_PANE"));
		// Rank lore writes the balance as 6,000, the coin lore below as 6000.
		assertTrue(shop.contains("  11 DIAMOND VIP - Owned | Price: Owned | Balance: 6,000\n"));
		assertTrue(shop.contains("  13 EMERALD MVP - 3,000 | Price: 3000 | Balance: 6,000\n"));
		assertTrue(shop.contains("  15 GOLD_INGOT 1,000 Coins - 500 | Balance: 6000\n"));
	}

	@Test
	void discountIsRoundedFromTheFraction() throws Exception {
		// Each replace hits every occurrence; 999 less 15 percent is 849.15, shown as 849.
		start("discount: 0", "discount: 15", "price: 500", "price: 999");
		assertTrue(run("join Steve", "as Steve donate").contains("Coins - 849 |"));
	}

	@Test
	void buyingTakesThePriceRunsTheCommandsAndCloses() throws Exception {
		start();
		// The purchase is the click on shop slot 15, so the balance falls 6000 - 500 = 5500.
		String bought = run("join Steve", "superdonate set Steve 6000", "as Steve donate", "give Steve 15 DIAMOND", "click Steve 42", "click Steve 15");
		// The reward commands are not plugin commands, so StandInServer calls them unknown; they
		// run before the close and the cancel.
		assertTrue(bought.endsWith("Unknown command: eco give Steve 1000\nUnknown command: msg Steve Thank you!\n"
				+ "Steve closed the inventory\nclick cancelled\n"));
		assertTrue(run("superdonate bal Steve").contains("Balance: 5500"));
	}

	@Test
	void tooLittleMoneyShowsTheReducedPriceAndTakesNothing() throws Exception {
		start();
		run("join Steve", "superdonate set Steve 2500", "group Steve vip", "as Steve donate");
		// A 2500 balance against a 3000 price is 500 short; the click is cancelled and nothing is
		// taken.
		assertTrue(run("click Steve 13").startsWith("[Steve] This costs 3000: you need 500 more.\nclick cancelled"));
		assertTrue(run("superdonate bal Steve").contains("Balance: 2500"));
	}

	@Test
	void anOwnedRankOrFillerTakesNothing() throws Exception {
		start();
		run("join Steve", "superdonate set Steve 6000", "group Steve mvp", "as Steve donate");
		assertTrue(run("click Steve 11").startsWith("[Steve] You already have this rank or a higher one."));
		assertEquals("click cancelled", run("click Steve 0").trim());
		assertTrue(run("superdonate bal Steve").contains("Balance: 6000"));
	}

	@Test
	void mysqlKeepsTheBalances() throws Exception {
		// The replace turns every enable: false in the config to true, which switches storage to
		// MySQL.
		assertTrue(start("enable: false", "enable: true").contains("Successfully connected to MySQL Database"));
		try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/superdonate", "superdonate", "superdonate")) {
			// The table outlives runs, so Steve's old row goes first and join adds him at 0.
			PreparedStatement delete = con.prepareStatement("DELETE FROM SuperDonate WHERE USERNAME = ?");
			delete.setString(1, "Steve");
			delete.executeUpdate();
			assertTrue(run("join Steve", "superdonate add Steve 42", "superdonate bal Steve").endsWith("Steve Balance: 42\n"));
			PreparedStatement select = con.prepareStatement("SELECT MONEY FROM SuperDonate WHERE USERNAME = ?");
			select.setString(1, "Steve");
			ResultSet row = select.executeQuery();
			assertTrue(row.next());
			assertEquals(42, row.getInt(1));
		}
		assertFalse(Files.exists(folder.resolve("database.db")));
	}
}
