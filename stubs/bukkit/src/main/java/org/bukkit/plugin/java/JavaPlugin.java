// Part of the stand-in for the Bukkit 1.8 API and server (stubs/bukkit, see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

import standin.StandinServer;

/** The server builds the main class while it loads the plug-in, so the plug-in's folder is known here already. */
public abstract class JavaPlugin implements Plugin {
	private final StandinServer server = (StandinServer) Bukkit.getServer();
	private final File configFile = new File(server.dataFolder(), "config.yml");
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		return server.command(name);
	}

	/** config.yml of the plug-in's folder, over the jar's bundled config.yml as defaults. */
	public FileConfiguration getConfig() {
		if (config == null)
			try {
				Map<String, Object> values = configFile.exists() ? StandinServer.yaml(new FileInputStream(configFile)) : null;
				config = new FileConfiguration(StandinServer.yaml(getClass().getClassLoader().getResourceAsStream("config.yml")), values) {
				};
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public final Server getServer() {
		return server;
	}
}
