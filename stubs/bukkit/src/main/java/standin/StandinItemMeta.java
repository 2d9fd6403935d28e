// Part of the stand-in for the Bukkit 1.8 API and server (stubs/bukkit, see README).
package standin;

import java.util.List;

import org.bukkit.inventory.meta.ItemMeta;

public class StandinItemMeta implements ItemMeta {
	String displayName = "";

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public void setLore(List<String> lore) {
	}
}
