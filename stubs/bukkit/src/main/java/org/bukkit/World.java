// Part of the stand-in for the Bukkit 1.8 API and server (stubs/bukkit, see README).
package org.bukkit;

public interface World {
	String getName();

	void setStorm(boolean hasStorm);

	void setThundering(boolean thundering);

	void setTime(long time);
}
