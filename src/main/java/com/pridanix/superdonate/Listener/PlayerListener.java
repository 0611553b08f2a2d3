/*
 * Records each joining player by passing their UUID string and current name to SQLData.addPlayer,
 * using one SQLData per listener instance.
 */
package com.pridanix.superdonate.Listener;

import com.pridanix.superdonate.Database.SQLData;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListener implements Listener {

    SQLData data = new SQLData();

    @EventHandler
    public void onJoin (PlayerJoinEvent e) {
        data.addPlayer(e.getPlayer().getUniqueId().toString(),  e.getPlayer().getName());
    }

}
