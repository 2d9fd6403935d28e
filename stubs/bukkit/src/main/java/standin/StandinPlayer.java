// Part of the stand-in for the Bukkit 1.8 API and server (stubs/bukkit, see README).
package standin;

import java.util.Collection;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** An online player; each change that the game would show is told as a line. */
public class StandinPlayer implements Player {
	private final StandinServer server;
	private final String name;
	private final Collection<String> permissions;
	StandinInventory open;

	StandinPlayer(StandinServer server, String name, Collection<String> permissions) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		// Only exact names given at join count; Bukkit also grants operators and defaults and
		// resolves child permissions.
		return permissions.contains(name);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Player getPlayer() {
		return this;
	}

	@Override
	public Server getServer() {
		return server;
	}

	@Override
	public World getWorld() {
		return server.world;
	}

	@Override
	public Location getLocation() {
		return new Location(server.world, 0, 64, 0);
	}

	@Override
	public void setHealth(double health) {
		// Only prints; like the other setters it stores nothing, whereas Bukkit keeps the value.
		server.print(name + " health " + health);
	}

	@Override
	public void setFoodLevel(int value) {
		server.print(name + " food " + value);
	}

	@Override
	public void setAllowFlight(boolean flight) {
		server.print(name + " flight " + flight);
	}

	@Override
	public void setGameMode(GameMode mode) {
		server.print(name + " gamemode " + mode);
	}

	@Override
	public boolean performCommand(String command) {
		return server.dispatch(this, command);
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		open = (StandinInventory) inventory;
		server.print(name + " opens " + inventory.getName());
		for (int slot = 0; slot < open.items.length; slot++) {
			ItemStack item = open.items[slot];
			if (item != null)
				server.print(slot + " " + item.getType() + (item.getDurability() != 0 ? ":" + item.getDurability() : "") + " "
						+ ((StandinItemMeta) item.getItemMeta()).displayName);
		}
		return new InventoryView() {
		};
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.print(name + " hears " + sound);
	}
}
