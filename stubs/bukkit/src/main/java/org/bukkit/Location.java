// Part of the stand-in for the Bukkit 1.8 API and server (stubs/bukkit, see README).
package org.bukkit;

public class Location {
	public Location(World world, double x, double y, double z) {
	}
}
