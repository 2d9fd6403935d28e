/*
 * On logout, removes the player from the shared fly collection and sets the quit message, choosing
 * team or player wording by sys.team when jqmsg is on.
 */
package me.peltanor.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class EVENT_quit implements Listener {

	private main plugin;

	public EVENT_quit(main plugin) {
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		plugin.fly.remove(p.getName());

		// With no braces, the first else binds to the permission check and the second to the jqmsg
		// check.
		if (plugin.jqmsg)
			if (p.hasPermission("sys.team"))
				e.setQuitMessage(plugin.prefix.replaceAll("&", "§") + "§eDas Teammitglied§c " + p.getPlayer().getName()
						+ "§e hat den Server verlassen.");
			else
				e.setQuitMessage(plugin.prefix.replaceAll("&", "§") + "§eDer Spieler§8 " + p.getPlayer().getName()
						+ "§e hat den Server verlassen.");
		else
			e.setQuitMessage("");
	}

}
