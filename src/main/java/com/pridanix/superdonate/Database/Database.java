/*
 * Opens the plugin's JDBC connection and creates the SuperDonate table. It connects to MySQL when
 * the config enables it and to a local SQLite file otherwise. The connection lives in one static
 * field, and getConnection reconnects on every call, so each call closes the connection handed out
 * before.
 */
package com.pridanix.superdonate.Database;

import com.pridanix.superdonate.Utils.Config;
import com.pridanix.superdonate.Utils.Utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class Database {
	private static Connection con;
    /**
     * Every call closes con and opens a new connection in its place. If opening fails, the stack
     * trace is printed and con keeps its previous, closed value, which is null before any connect.
     */
    private static void connect() {
        try {
        	if (con != null) con.close();
        	if (Config.getMySQLEnable()) {
        		Class.forName("com.mysql.cj.jdbc.Driver");
        		  con = DriverManager.getConnection("jdbc:mysql://"+Config.getMySQLHost()+":"+Config.getMySQLPort()+"/"+Config.getMySQLDatabase()+"?verifyServerCertificate=false&useSSL="+Config.getMySQLSsl(), Config.getMySQLUser(), Config.getMySQLPassword());
        	}else {
        		con = DriverManager.getConnection("jdbc:sqlite:plugins/SuperDonate/database.db");
        	}
        } catch (SQLException | ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
    public static Connection getConnection() {
        connect();
        return con;
    }
	public static void initializeDatabase(){
		try{
			if (Config.getMySQLEnable()) {
				Utils.consoleMsg("Trying to use MySQL");
			}else {
				Utils.consoleMsg("Using SQLite database");
			}
			// getConnection() on the next line closes this connection and opens another one for
			// the CREATE TABLE.
			connect();
			// UUID is the primary key, so the table holds at most one row per player.
			PreparedStatement ps = getConnection().prepareStatement("CREATE TABLE IF NOT EXISTS SuperDonate (UUID VARCHAR(100),USERNAME VARCHAR(100),MONEY INT,PRIMARY KEY (UUID))");
			ps.execute();
			if (Config.getMySQLEnable()) {
			Utils.consoleMsg("Successfully connected to MySQL Database");
			}
		}catch (SQLException e) {
		    e.printStackTrace();
		}
	}
 }
