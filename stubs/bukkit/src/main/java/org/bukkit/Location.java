// Part of the stand-in for the Bukkit 1.8 API and server (stubs/bukkit, see README).
package org.bukkit;

public class Location {
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
