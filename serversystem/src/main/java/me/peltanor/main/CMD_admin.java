/*
 * Builds the 45-slot admin menu that a player with sys.admin.gui opens by command, and shows it to
 * them. Each call creates a fresh inventory, stores it in the plugin's shared admingui field,
 * fills every slot with either a button or a glass-pane filler, then opens it and plays a sound.
 * The menu does nothing by itself: EVENT_admingui recognises it by its null holder and title and
 * acts on the material of the clicked item, so the materials chosen here are what bind each button
 * to its action. Non-players and players without the permission get the plugin's stock messages.
 */
package me.peltanor.main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_admin implements CommandExecutor {

	/**
	 * Shared plugin instance; it holds the admingui field this command overwrites and the message
	 * strings it sends.
	 */
	private main plugin;

	public CMD_admin(main plugin) {
		this.plugin = plugin;
	}

	@Override
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Opening an inventory needs a Player, so any other sender gets the ponly message instead.
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("sys.admin.gui")) {
				// The null holder and this exact title are what EVENT_admingui matches on, so
				// changing either here without changing the listener leaves every button inert; 45
				// slots make five rows of nine.
				plugin.admingui = p.getServer().createInventory(null, 45, "§4Admin GUI");

				// One filler stack is reused for every empty slot, and the short argument is its
				// data value. Its material matches no branch in the click listener, so clicking it
				// only has the click cancelled.
				ItemStack platzhalter = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
				ItemMeta platzhaltermeta = platzhalter.getItemMeta();
				platzhaltermeta.setDisplayName("");
				platzhalter.setItemMeta(platzhaltermeta);

				// Every button follows the same pattern: item, its meta, a display name and lore,
				// then the meta written back with setItemMeta, because getItemMeta hands out a
				// copy and edits to it do not reach the stack otherwise.
				ItemStack item = new ItemStack(Material.REDSTONE_BLOCK);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName("§4Server Stoppen");
				ArrayList<String> lore = new ArrayList<String>();
				lore.add("Fährt den Server in 30sec herunter.");
				meta.setLore(lore);
				item.setItemMeta(meta);

				// The barrier maps to the listener's shutdown branch, which needs
				// sys.admin.shutdown; the redstone block above maps to stop and needs
				// sys.admin.stop.
				ItemStack item2 = new ItemStack(Material.BARRIER);
				ItemMeta meta2 = item2.getItemMeta();
				meta2.setDisplayName("§4Server Shutdown");
				ArrayList<String> lore2 = new ArrayList<String>();
				lore2.add("Fährt den /shutdown befehl aus.");
				lore2.add("§4§lACHTUNG§4: Fahrt den Server DIREKT herunter!");
				lore2.add("");
				meta2.setLore(lore2);
				item2.setItemMeta(meta2);

				// Potato and apple refill food and health in the listener without any further
				// permission check.
				ItemStack item3 = new ItemStack(Material.BAKED_POTATO);
				ItemMeta meta3 = item3.getItemMeta();
				meta3.setDisplayName("§eEssen auffüllen");
				ArrayList<String> lore3 = new ArrayList<String>();
				lore3.add("SNICKERS - und der Hunger ist gegessen");
				meta3.setLore(lore3);
				item3.setItemMeta(meta3);

				ItemStack item4 = new ItemStack(Material.APPLE);
				ItemMeta meta4 = item4.getItemMeta();
				meta4.setDisplayName("§cHerzen auffüllen");
				ArrayList<String> lore4 = new ArrayList<String>();
				lore4.add("Hab ein Herz für blockwelt.example <3");
				meta4.setLore(lore4);
				item4.setItemMeta(meta4);

				// The three weather buttons differ in the listener only by the storm and thunder
				// flags they set on the player's world.
				ItemStack item5 = new ItemStack(Material.YELLOW_FLOWER);
				ItemMeta meta5 = item5.getItemMeta();
				meta5.setDisplayName("§6Wetter: Sonnig");
				ArrayList<String> lore5 = new ArrayList<String>();
				lore5.add("Ein Sonniger Tag ist ein guter Tag.");
				meta5.setLore(lore5);
				item5.setItemMeta(meta5);

				ItemStack item6 = new ItemStack(Material.WATER_BUCKET);
				ItemMeta meta6 = item6.getItemMeta();
				meta6.setDisplayName("§6Wetter: Regnerisch");
				ArrayList<String> lore6 = new ArrayList<String>();
				lore6.add("Ein guter Tag für schlechte Laune.");
				meta6.setLore(lore6);
				item6.setItemMeta(meta6);

				ItemStack item7 = new ItemStack(Material.EGG);
				ItemMeta meta7 = item7.getItemMeta();
				meta7.setDisplayName("§6Wetter: Stürmisch");
				ArrayList<String> lore7 = new ArrayList<String>();
				lore7.add("Wenn Zeus auf jemanden wütend ist, hat man ein Problem...");
				meta7.setLore(lore7);
				item7.setItemMeta(meta7);

				// Blaze rod and stick set the world time to day and night respectively.
				ItemStack item8 = new ItemStack(Material.BLAZE_ROD);
				ItemMeta meta8 = item8.getItemMeta();
				meta8.setDisplayName("§2Tag");
				ArrayList<String> lore8 = new ArrayList<String>();
				lore8.add("");
				meta8.setLore(lore8);
				item8.setItemMeta(meta8);

				ItemStack item9 = new ItemStack(Material.STICK);
				ItemMeta meta9 = item9.getItemMeta();
				meta9.setDisplayName("§2Nacht");
				ArrayList<String> lore9 = new ArrayList<String>();
				lore9.add("");
				meta9.setLore(lore9);
				item9.setItemMeta(meta9);

				// The comparator runs the reload command, but only if the clicker has
				// sys.admin.reload.
				ItemStack item10 = new ItemStack(Material.REDSTONE_COMPARATOR);
				ItemMeta meta10 = item10.getItemMeta();
				meta10.setDisplayName("§4Server Reloaden");
				ArrayList<String> lore10 = new ArrayList<String>();
				lore10.add("Einfach zum reloaden :)");
				meta10.setLore(lore10);
				item10.setItemMeta(meta10);
				
				// The three pickaxes switch game mode; the listener checks sys.admin.gui.gm0, gm3
				// and gm1 for survival, spectator and creative.
				ItemStack item11 = new ItemStack(Material.WOOD_PICKAXE);
				ItemMeta meta11 = item11.getItemMeta();
				meta11.setDisplayName("§2Survival");
				ArrayList<String> lore11 = new ArrayList<String>();
				lore11.add("Achtung! Nicht dass dich jemand Tötet!");
				meta11.setLore(lore11);
				item11.setItemMeta(meta11);
				
				ItemStack item12 = new ItemStack(Material.STONE_PICKAXE);
				ItemMeta meta12 = item12.getItemMeta();
				meta12.setDisplayName("§7Spectator");
				ArrayList<String> lore12 = new ArrayList<String>();
				lore12.add("Mit Knopfdruck zum Geist o.O");
				meta12.setLore(lore12);
				item12.setItemMeta(meta12);
				
				ItemStack item13 = new ItemStack(Material.DIAMOND_PICKAXE);
				ItemMeta meta13 = item13.getItemMeta();
				meta13.setDisplayName("§4Creative");
				ArrayList<String> lore13 = new ArrayList<String>();
				lore13.add("Sei (fast) allmächtig");
				meta13.setLore(lore13);
				item13.setItemMeta(meta13);

				// Slots are numbered row by row, so slot = row * 9 + column; for example 12 is row
				// 1, column 3. Weather sits in the left column (9, 18, 27) and game modes in the
				// right column (17, 26, 35).
				plugin.admingui.setItem(12, item);
				plugin.admingui.setItem(14, item2);
				plugin.admingui.setItem(42, item3);
				plugin.admingui.setItem(43, item4);
				plugin.admingui.setItem(9, item5);
				plugin.admingui.setItem(18, item6);
				plugin.admingui.setItem(27, item7);
				plugin.admingui.setItem(38, item8);
				plugin.admingui.setItem(37, item9);
				plugin.admingui.setItem(13, item10);
				plugin.admingui.setItem(17, item11);
				plugin.admingui.setItem(26, item12);
				plugin.admingui.setItem(35, item13);

				// The fillers cover every slot not taken by a button, so all 45 slots hold an
				// item. They are placed after the buttons, so a button slot added to this list
				// would be overwritten, because a later setItem replaces an earlier one.
				plugin.admingui.setItem(30, platzhalter);
				plugin.admingui.setItem(32, platzhalter);
				plugin.admingui.setItem(31, platzhalter);
				plugin.admingui.setItem(22, platzhalter);

				plugin.admingui.setItem(0, platzhalter);
				plugin.admingui.setItem(1, platzhalter);
				plugin.admingui.setItem(2, platzhalter);
				plugin.admingui.setItem(3, platzhalter);
				plugin.admingui.setItem(4, platzhalter);
				plugin.admingui.setItem(5, platzhalter);
				plugin.admingui.setItem(6, platzhalter);
				plugin.admingui.setItem(7, platzhalter);
				plugin.admingui.setItem(8, platzhalter);
				// fertig oben

				plugin.admingui.setItem(10, platzhalter);
				plugin.admingui.setItem(11, platzhalter);
				plugin.admingui.setItem(15, platzhalter);
				plugin.admingui.setItem(16, platzhalter);

				// fertig zweite reihe

				plugin.admingui.setItem(19, platzhalter);
				plugin.admingui.setItem(20, platzhalter);
				plugin.admingui.setItem(21, platzhalter);
				plugin.admingui.setItem(23, platzhalter);
				plugin.admingui.setItem(24, platzhalter);
				plugin.admingui.setItem(25, platzhalter);

				// fertig dritte reihe

				plugin.admingui.setItem(28, platzhalter);
				plugin.admingui.setItem(29, platzhalter);
				plugin.admingui.setItem(33, platzhalter);
				plugin.admingui.setItem(34, platzhalter);
				
				plugin.admingui.setItem(36, platzhalter);
				plugin.admingui.setItem(39, platzhalter);
				plugin.admingui.setItem(40, platzhalter);
				plugin.admingui.setItem(41, platzhalter);
				plugin.admingui.setItem(44, platzhalter);
				
				p.openInventory(plugin.admingui);
				// Volume 10 and pitch 2 are passed straight to playSound at the player's own
				// location.
				p.playSound(p.getPlayer().getLocation(), Sound.LEVEL_UP, 10, 2);
			} else
				p.sendMessage(plugin.noperms);
		} else
			sender.sendMessage(plugin.ponly);

		// Always returns true, so Bukkit never prints the command's usage text, even for refused
		// senders.
		return true;
	}

}
