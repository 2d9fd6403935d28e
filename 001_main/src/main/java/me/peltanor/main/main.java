package me.peltanor.main;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	@Override
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("§2Plugin aktiviert! - ServerSystem by exampledev");
		// Listeners and executors are wired before loadcfg, but the message fields below were
		// already filled when the class was constructed.
		regevent();
		regcmd();
		loadcfg();
	}
	
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§4Plugin deaktiviert! - ServerSystem by exampledev");
	}
	
	
	/**
	 * Each command name must be declared in plugin.yml. Otherwise getCommand returns null and
	 * setExecutor throws.
	 */
	public void regcmd() {
		this.getCommand("stop").setExecutor(new CMD_stop(this));
		this.getCommand("sys").setExecutor(new CMD_sys(this));
		this.getCommand("heal").setExecutor(new CMD_heal(this));
	}
	
	public void regevent() {
		new EVENT_join(this);
		new EVENT_quit(this);
	}
	
	public void loadcfg() {
		// copyDefaults followed by saveConfig writes into config.yml any keys it lacks, taken from
		// the bundled defaults.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	//here are all msgs and variables
	public String prefix = this.getConfig().getString("config.msg.prefix").replaceAll("&", "§") + " §r";
	public String ponly = this.getConfig().getString("config.msg.ConsolePlayerOnly").replaceAll("&", "§");
	public String noperms = this.getConfig().getString("config.msg.noperms").replaceAll("&", "§");
	public String toomanyargs = this.getConfig().getString("config.msg.toomanyargs").replaceAll("&", "§");
	public String errorprefix = this.getConfig().getString("config.msg.errorprefix").replaceAll("&", "§") + " §r";
	/**
	 * getBoolean yields false when the key is absent.
	 */
	public Boolean jqmsg = getConfig().getBoolean("config.functions.join-quitmsg");
}
