// Part of the stand-in for the Bukkit 1.8 API and server (stubs/bukkit, see README).
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface Player extends HumanEntity, CommandSender {
	boolean hasPermission(String name);

	String getName();

	Player getPlayer();

	Server getServer();

	World getWorld();

	Location getLocation();

	void setHealth(double health);

	void setFoodLevel(int value);

	void setAllowFlight(boolean flight);

	void setGameMode(GameMode mode);

	boolean performCommand(String command);

	InventoryView openInventory(Inventory inventory);

	void playSound(Location location, Sound sound, float volume, float pitch);
}
