// Part of the stand-in for the Bukkit 1.8 API and server (stubs/bukkit, see README).
package org.bukkit.command;

public final class PluginCommand extends Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		return executor.onCommand(sender, this, commandLabel, args);
	}
}
