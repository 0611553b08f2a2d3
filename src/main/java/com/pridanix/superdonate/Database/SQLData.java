package com.pridanix.superdonate.Database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Balances in the SuperDonate table. Each call opens its own connection and closes it, with its
 * statement and result set, before it returns.
 */
public class SQLData {

	/** Adds the player with a balance of 0, unless the player has a row already. */
	public void addPlayer(String uuid, String name) {
		if (!getPlayer(uuid)) {
			update("INSERT INTO SuperDonate (UUID, USERNAME, MONEY) VALUES (?, ?, 0)", uuid, name);
		}
	}

	public boolean getPlayer(String uuid) {
		return queryMoney(uuid) != null;
	}

	public int getMoney(String uuid) {
		Integer money = queryMoney(uuid);
		return money == null ? 0 : money;
	}

	public void setMoney(String uuid, int amount) {
		update("UPDATE SuperDonate SET MONEY = ? WHERE UUID = ?", amount, uuid);
	}

	public void addMoney(String uuid, int amount) {
		update("UPDATE SuperDonate SET MONEY = MONEY + ? WHERE UUID = ?", amount, uuid);
	}

	public void takeMoney(String uuid, int amount) {
		update("UPDATE SuperDonate SET MONEY = MONEY - ? WHERE UUID = ?", amount, uuid);
	}

	/** The player's balance, or null when the table has no row for that UUID. */
	private Integer queryMoney(String uuid) {
		try (Connection con = Database.getConnection();
			 PreparedStatement ps = con.prepareStatement("SELECT MONEY FROM SuperDonate WHERE UUID = ?")) {
			ps.setString(1, uuid);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getInt("MONEY") : null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	private void update(String sql, Object... values) {
		try (Connection con = Database.getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
