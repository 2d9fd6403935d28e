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

				// An empty argument list sends the toomanyargs message, followed by the usage
				// line.
				if (args.length == 0) {
					p.sendMessage(this.plugin.toomanyargs.replaceAll("&", "§"));
					p.sendMessage("§cNutze: /sys <perms/???>");
				}

				// Only "perms" is recognised, in any letter case. Any other single argument gets
				// no reply at all.
				if ((args.length == 1) && (args[0].equalsIgnoreCase("perms"))) {
					// This list repeats the permission strings checked across the plugin, so keep
					// it in step when one of them changes.
					p.sendMessage("§b§m-----------§3 Permissions §b§m----------");
					p.sendMessage("§9sys.admin.sys §7-§6 Perm. für den /sys Befehl");
					p.sendMessage("§9sys.team §7-§6 Perm. für die Team-Join/Quit msg.");
					p.sendMessage("§9sys.admin.stop §7-§6 Perm. für den /stop Befehl");
					p.sendMessage("§9sys.team.heal §7-§6 Perm. für den /heal Befehl");
					p.sendMessage("§b§m-----------§3 Permissions §b§m----------");
				}

				if (args.length > 1) {
					p.sendMessage(this.plugin.toomanyargs.replaceAll("&", "§"));
					p.sendMessage("§cNutze: /sys <perms/???>");
				}


			} else {
				p.sendMessage(this.plugin.noperms.replaceAll("&", "§"));
			}

		} else {
			sender.sendMessage(this.plugin.ponly.replaceAll("&", "§"));
		}
		// Always true, so Bukkit never adds its own usage message.
		return true;
	}

}
