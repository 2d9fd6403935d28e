/*
 * Bukkit plugin entry point that, when enabled, logs to the console, creates three listeners,
 * binds seven command names to executors that each receive this plugin, and saves the default
 * configuration. Message texts and switches sit in public fields read from the configuration and
 * shared with those classes.
 */
package me.peltanor.main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("§2Plugin aktiviert! - ServerSystem by samplemaker");
		
		regevent();
		regcmd();
		loadcfg();
	}
	
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§4Plugin deaktiviert! - ServerSystem by samplemaker");
	}
	
	public void regcmd() {
		// Each name must be declared in the plugin descriptor, or getCommand returns null and
		// setExecutor throws.
		getCommand("stop").setExecutor(new CMD_stop(this));
		getCommand("sys").setExecutor(new CMD_sys(this));
		getCommand("heal").setExecutor(new CMD_heal(this));
		getCommand("feed").setExecutor(new CMD_feed(this));
		getCommand("fly").setExecutor(new CMD_fly(this));
		getCommand("admin").setExecutor(new CMD_admin(this));
		getCommand("shutdown").setExecutor(new CMD_shutdown(this));
	}
	
	public void regevent() {
		new EVENT_join(this);
		new EVENT_quit(this);
		new EVENT_admingui(this);
	}
	
	public void loadcfg() {
		// Copying defaults lets saveConfig write any keys missing from the saved file, taken from
		// the bundled defaults.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	/**
	 * These initializers run when the plugin object is constructed, before onEnable; "&" becomes
	 * the color sign, so "&aHi" yields "§aHi §r".
	 */
	public String prefix = (getConfig().getString("config.msg.prefix").replaceAll("&", "§")) + " §r";
	public String ponly = getConfig().getString("config.msg.ConsolePlayerOnly").replaceAll("&", "§");
	public String noperms = getConfig().getString("config.msg.noperms").replaceAll("&", "§");
	public String toomanyargs = getConfig().getString("config.msg.toomanyargs").replaceAll("&", "§");
	public String errorprefix = (getConfig().getString("config.msg.errorprefix").replaceAll("&", "§")) + " §r";
	public String flyon = getConfig().getString("config.msg.flyon").replaceAll("&", "§");
	public String flyoff = getConfig().getString("config.msg.flyoff").replaceAll("&", "§");
	public Boolean jqmsg = getConfig().getBoolean("config.functions.join-quitmsg");
	public Boolean flymsprefix = getConfig().getBoolean("config.function.flymsgprefix");
	
	public ArrayList<String> fly = new ArrayList<String>();
	
	/**
	 * Null at start; nothing in this class assigns it.
	 */
	public Inventory admingui = null;
	
}
