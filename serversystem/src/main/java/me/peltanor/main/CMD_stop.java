package me.peltanor.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Tells everyone online that the server stops, and shuts it down 30 seconds later.
 */
public class CMD_stop implements CommandExecutor {

	private main plugin;

	public CMD_stop(main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("sys.admin.stop")) {
				Bukkit.broadcastMessage(plugin.prefix + "§cDer Server wird in §430 Sekunden§c gestoppt!");
				// 20 ticks are one second, so 600 ticks are 30 seconds.
				Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
					@Override
					public void run() {
						Bukkit.shutdown();
					}
				}, 600);
			} else
				p.sendMessage(plugin.noperms);
		} else
			sender.sendMessage(plugin.ponly);

		return true;
	}

}
