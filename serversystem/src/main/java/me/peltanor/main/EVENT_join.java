/*
 * Sets the join message for each joining player, using the plugin's prefix with "&" turned into
 * "§" colour codes. The constructor registers the listener, so creating it is enough. If
 * plugin.jqmsg is false, the message is set to an empty string.
 */
package me.peltanor.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class EVENT_join implements Listener {

	private main plugin;

	public EVENT_join(main plugin) {
		// Registration runs before plugin is stored, so the field is assigned only after the
		// listener is already registered.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		if (plugin.jqmsg) {
			// Players with the "sys.team" permission get the team-member wording with a red name;
			// all others get a dark-grey name.
			if (p.hasPermission("sys.team")) {
				e.setJoinMessage(plugin.prefix.replaceAll("&", "§") + "§eDas Teammitglied§c " + p.getPlayer().getName() + "§e ist dem Server beigetreten.");
			} else {
				e.setJoinMessage(plugin.prefix.replaceAll("&", "§") + "§eDer Spieler§8 " + p.getPlayer().getName() + "§e ist dem Server beigetreten.");
			}
		} else {
			e.setJoinMessage("");
		}

	}

}
