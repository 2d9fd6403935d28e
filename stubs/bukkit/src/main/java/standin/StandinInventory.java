// Part of the stand-in for the Bukkit 1.8 API and server (stubs/bukkit, see README).
package standin;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class StandinInventory implements Inventory {
	final ItemStack[] items;
	private final InventoryHolder holder;
	private final String title;

	StandinInventory(InventoryHolder holder, int size, String title) {
		this.items = new ItemStack[size];
		this.holder = holder;
		this.title = title;
	}

	@Override
	public void setItem(int index, ItemStack item) {
		// Keeps the given ItemStack itself, where CraftBukkit stores a copy.
		items[index] = item;
	}

	@Override
	public InventoryHolder getHolder() {
		return holder;
	}

	@Override
	public String getName() {
		return title;
	}
}
