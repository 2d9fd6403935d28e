/*
 * Turns clicks in the admin menu built by CMD_admin into server actions. Any click in a holderless
 * inventory with that title is cancelled so its items cannot be moved, and the clicked item's
 * material picks the action. The actions are stop, shutdown or reload run as commands by the
 * player, refilling food or health, setting weather or time in the player's current world, or
 * changing game mode. The food, health, weather and time branches check no permission.
 */
package me.peltanor.main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

@SuppressWarnings("deprecation")
public class EVENT_admingui implements Listener {

	private main plugin;

	public EVENT_admingui(main plugin) {
		this.plugin = plugin;
		// Registering itself here means creating one instance is all the wiring this listener
		// needs.
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();

		if (e.getInventory().getHolder() == null && e.getInventory().getName().equalsIgnoreCase("§4Admin GUI")) {
			// Cancelling comes before every other check, so even clicks on fillers or empty slots
			// cannot move items.
			e.setCancelled(true);

			// clicks outside the inventory carry no item
			if (e.getCurrentItem() == null)
				return;
			
			// The branches are separate ifs, not else-ifs, but each button has a distinct
			// material, so at most one runs per click; the filler pane matches none.
			if (e.getCurrentItem().getType() == Material.BARRIER)
				if (p.hasPermission("sys.admin.shutdown")) {
					p.performCommand("shutdown");
					p.sendMessage(plugin.prefix + "§aDer Server wird nun gestoppt!");
				} else
					p.sendMessage(plugin.noperms);
			
			if (e.getCurrentItem().getType() == Material.REDSTONE_BLOCK)
				if (p.hasPermission("sys.admin.stop")) {
					p.performCommand("stop");
					p.sendMessage(plugin.prefix + "§aDer Server wird nun gestoppt!");
				} else
					p.sendMessage(plugin.noperms);
			
			if (e.getCurrentItem().getType() == Material.BAKED_POTATO) {
				p.setFoodLevel(20);
				p.sendMessage(plugin.prefix + "§aDein Essen wurde wiederhergestellt!");
			}
			
			if (e.getCurrentItem().getType() == Material.APPLE) {
				p.setHealth(20);
				p.sendMessage(plugin.prefix + "§aDeine Leben wurden wiederhergestellt!");
			}
			
			if (e.getCurrentItem().getType() == Material.YELLOW_FLOWER) {
				p.getWorld().setStorm(false);
				p.getWorld().setThundering(false);
				p.sendMessage(plugin.prefix + "§aDas Wetter wurde in der Welt§5 " + p.getWorld().getName()
						+ " §awurde auf Sonnig gestellt!");
			}
			
			if (e.getCurrentItem().getType() == Material.WATER_BUCKET) {
				p.getWorld().setStorm(true);
				p.getWorld().setThundering(false);
				p.sendMessage(plugin.prefix + "§aDas Wetter wurde in der Welt§5 " + p.getWorld().getName()
						+ " §awurde auf Regnerisch gestellt!");
			}
			
			if (e.getCurrentItem().getType() == Material.EGG) {
				p.getWorld().setStorm(true);
				p.getWorld().setThundering(true);
				p.sendMessage(plugin.prefix + "§aDas Wetter wurde in der Welt§5 " + p.getWorld().getName()
						+ " §awurde auf Stürmisch gestellt!");
			}
			
			if (e.getCurrentItem().getType() == Material.BLAZE_ROD) {
				// Time is in ticks: 1000 is shortly after sunrise and 13000 falls in the night
				// part of the cycle.
				p.getWorld().setTime(1000);
				p.sendMessage(plugin.prefix + "§aIn der Welt§5 " + p.getWorld().getName() + " §aist nun Tag!");
			}
			
			if (e.getCurrentItem().getType() == Material.STICK) {
				p.getWorld().setTime(13000);
				p.sendMessage(plugin.prefix + "§aIn der Welt§5 " + p.getWorld().getName() + " §aist nun Nacht!");
			}
			
			if (e.getCurrentItem().getType() == Material.REDSTONE_COMPARATOR) {
				if (p.hasPermission("sys.admin.reload")) {
					p.performCommand("reload");
				} else
					p.sendMessage(plugin.noperms);
			}
			
			if (e.getCurrentItem().getType() == Material.WOOD_PICKAXE) {
				if (p.hasPermission("sys.admin.gui.gm0")) {
					p.setGameMode(GameMode.SURVIVAL);
					p.sendMessage(plugin.prefix + "§aDu bist nun im Survival Modus!");
				} else
					p.sendMessage(plugin.noperms);
			}
			
			if (e.getCurrentItem().getType() == Material.STONE_PICKAXE) {
				if (p.hasPermission("sys.admin.gui.gm3")) {
					p.setGameMode(GameMode.SPECTATOR);
					p.sendMessage(plugin.prefix + "§aDu bist nun im Spectator Modus!");
				} else
					p.sendMessage(plugin.noperms);
			}
			
			if (e.getCurrentItem().getType() == Material.DIAMOND_PICKAXE) {
				if (p.hasPermission("sys.admin.gui.gm1")) {
					p.setGameMode(GameMode.CREATIVE);
					p.sendMessage(plugin.prefix + "§aDu bist nun im Creative Modus!");
				} else
					p.sendMessage(plugin.noperms);
			}

		}
	}
}
