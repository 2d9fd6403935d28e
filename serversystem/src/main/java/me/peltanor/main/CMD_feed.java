/*
 * Handles the feed command for players with sys.team.feed. With no argument it fills the sender's
 * food level to 20; with one online player's name it fills that player's food level and messages
 * both sides. More arguments are ignored without a reply.
 */
package me.peltanor.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_feed implements CommandExecutor {

	private main plugin;

	public CMD_feed(main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("sys.team.feed")) {
				if (args.length == 0) {
					p.setFoodLevel(20);
					p.sendMessage(plugin.prefix + "§aDein Hunger wurde aufgefüllt!");
				}
				if (args.length == 1) {
					// Bukkit.getPlayer returns null when no online player matches, and the else
					// branch reports that.
					Player target = Bukkit.getPlayer(args[0]);
					if (target != null) {
						target.setFoodLevel(20);
						p.sendMessage(plugin.prefix + "§aDu hast §c" + target.getName() + "'s§a Hunger aufgefüllt!");
						target.sendMessage(plugin.prefix + "§aDein Hunger wurde von §c" + p.getName() + "§a aufgefüllt!");
					} else
						p.sendMessage(plugin.errorprefix + "§cDer Spieler §d" + args[0] + "§c exestiert nicht!");
				}
			} else
				p.sendMessage(plugin.noperms);
		} else
			sender.sendMessage(plugin.ponly);

		return true;
	}

}
