/*
 * Handles the shutdown command: a player holding sys.admin.shutdown is told and the server is shut
 * down, a player without it gets plugin.noperms, and any other sender gets plugin.ponly.
 */
package me.peltanor.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Shuts the server down at once.
 */
public class CMD_shutdown implements CommandExecutor {

	private main plugin;

	public CMD_shutdown(main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("sys.admin.shutdown")) {
				p.sendMessage(plugin.prefix + "§4Der Server wird jetzt heruntergefahren!");
				Bukkit.shutdown();
			} else
				p.sendMessage(plugin.noperms);
		} else
			sender.sendMessage(plugin.ponly);

		// Always true, so Bukkit never prints the command's usage text.
		return true;
	}

}
