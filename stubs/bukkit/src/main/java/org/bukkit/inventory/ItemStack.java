// Part of the stand-in for the Bukkit 1.8 API and server (stubs/bukkit, see README).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandinItemMeta;

public class ItemStack {
	private final Material type;
	private final short damage;
	private ItemMeta meta = new StandinItemMeta();

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	/**
	 * The amount is dropped in this stub; Bukkit's ItemStack keeps it.
	 */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return damage;
	}

	public ItemMeta getItemMeta() {
		return meta;
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta;
		return true;
	}
}
