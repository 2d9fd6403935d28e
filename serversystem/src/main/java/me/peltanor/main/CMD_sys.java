/*
 * Prints help for the plugin to players with sys.admin.sys. The only recognised subcommand is
 * perms, which lists the permission nodes the plugin describes. Zero arguments, or more than one,
 * print the toomanyargs message and a usage line, and a single unrecognised argument prints
 * nothing.
 */
package me.peltanor.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_sys implements CommandExecutor {

	private main plugin;

	public CMD_sys(main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("sys.admin.sys")) {
				if (args.length == 0) {
					p.sendMessage(plugin.toomanyargs);
					p.sendMessage("§cNutze: /sys <perms/???>");
				}
				if (args.length == 1) {
					// Matching ignores case, so PERMS and Perms also show the list.
					if (args[0].equalsIgnoreCase("perms")) {
						// The list is fixed text and is not read from the nodes the other classes
						// check, so it has to be edited by hand when those change.
						p.sendMessage("§b§m-----------§3 Permissions §b§m----------");
						p.sendMessage("§9sys.admin.sys §7-§6 Perm. für den /sys Befehl");
						p.sendMessage("§9sys.team §7-§6 Perm. für die Team-Join/Quit msg.");
						p.sendMessage("§9sys.admin.stop §7-§6 Perm. für den /stop Befehl");
						p.sendMessage("§9sys.team.heal §7-§6 Perm. für den /heal Befehl");
						p.sendMessage("§9sys.team.feed §7-§6 Perm. für den /feed Befehl");
						p.sendMessage("§9sys.admin.shutdown §7-§6 Perm. für den /shutdown Befehl");
						p.sendMessage("§9sys.admin.gui §7-§6 Perm. um die Admin GUI zu öffnen");
						p.sendMessage("§9sys.admin.gui.gm1 §7-§6 Perm. um in der GUI in Gamemode 1 gehen zu können");
						p.sendMessage("§9sys.admin.gui.gm2 §7-§6 Perm. um in der GUI in Gamemode 2 gehen zu können");
						p.sendMessage("§9sys.admin.gui.gm3 §7-§6 Perm. um in der GUI in Gamemode 3 gehen zu können");
						p.sendMessage("§b§m-----------§3 Permissions §b§m----------");
					}
				}
				if (args.length > 1) {
					p.sendMessage(plugin.toomanyargs);
					p.sendMessage("§cNutze: /sys <perms/???>");
				}
			} else
				p.sendMessage(plugin.noperms);
		} else
			sender.sendMessage(plugin.ponly);

		return true;
	}

}
