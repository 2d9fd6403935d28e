/*
 * Toggles flight for a player with sys.team.fly, using the plugin's shared fly collection of names
 * as the on/off record. Any argument makes it do nothing. EVENT_quit removes the name on logout,
 * so the next use after rejoining turns flight on.
 */
package me.peltanor.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_fly implements CommandExecutor {

	private main plugin;

	public CMD_fly(main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("sys.team.fly")) {
				if (args.length == 0) {
					if (plugin.fly.contains(p.getName())) {
						p.setAllowFlight(false);
						plugin.fly.remove(p.getName());
						p.sendMessage(plugin.flyoff);
					} else {
						p.setAllowFlight(true);
						plugin.fly.add(p.getName());
						p.sendMessage(plugin.flyon);
					}
				}
			} else
				p.sendMessage(plugin.noperms);
		} else
			sender.sendMessage(plugin.ponly);

		return true;
	}

}
