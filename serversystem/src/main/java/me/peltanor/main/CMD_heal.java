/*
 * Handles the heal command for players with sys.team.heal, mirroring CMD_feed. No argument heals
 * the sender, one argument heals the named online player and messages both sides, and more
 * arguments are silently ignored.
 */
package me.peltanor.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_heal implements CommandExecutor {

	private main plugin;

	public CMD_heal(main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("sys.team.heal")) {
				if (args.length == 0) {
					p.setHealth(20);
					p.sendMessage(plugin.prefix + "§aDu wurdest geheilt!");
				}
				if (args.length == 1) {
					// An offline or unknown name yields null from getPlayer, so the sender gets
					// only an error message.
					Player target = Bukkit.getPlayer(args[0]);
					if (target != null) {
						target.setHealth(20);
						p.sendMessage(plugin.prefix + "§aDu hast §c" + target.getName() + "§a geheilt!");
						target.sendMessage(plugin.prefix + "§aDu wurdest von §c" + p.getName() + "§a geheilt!");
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
