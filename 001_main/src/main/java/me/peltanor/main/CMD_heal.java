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

			// The caller needs sys.team.heal for both forms; without it they get only the noperms
			// reply.
			if (p.hasPermission("sys.team.heal")) {

				// No argument heals the sender. Two or more arguments match neither branch and get
				// no reply.
				if (args.length == 0) {
					p.setHealth(20);
					p.sendMessage(plugin.prefix.replaceAll("&", "§") + "§aDu wurdest geheilt!");
				}

				if (args.length == 1) {
					// Bukkit.getPlayer returns null when no online player matches the name, which
					// leads to the error reply.
					Player target = Bukkit.getPlayer(args[0]);

					if (target != null) {
						target.setHealth(20);
						p.sendMessage(plugin.prefix.replaceAll("&", "§") + "§aDu hast §c" + target.getName() + "§a geheilt!");
						target.sendMessage(plugin.prefix.replaceAll("&", "§") + "§aDu wurdest von §c" + p.getName() + "§a geheilt!");

					} else {
						p.sendMessage(plugin.errorprefix + "§cDer Spieler §d" + args[0] + "§c exestiert nicht!");

					}
				}

			} else {
				p.sendMessage(plugin.noperms.replaceAll("&", "§"));
			}

		} else {
			sender.sendMessage(plugin.ponly.replaceAll("&", "§"));
		}

		// Returning true in every case keeps Bukkit from printing the command's usage text.
		return true;
	}

}
