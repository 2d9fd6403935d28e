// Part of the stand-in for the Bukkit 1.8 API and server (stubs/bukkit, see README).
package standin;

import org.bukkit.World;

/** The one world, named world. */
public class StandinWorld implements World {
	private final StandinServer server;

	StandinWorld(StandinServer server) {
		this.server = server;
	}

	@Override
	public String getName() {
		return "world";
	}

	@Override
	public void setStorm(boolean hasStorm) {
		server.print("world storm " + hasStorm);
	}

	@Override
	public void setThundering(boolean thundering) {
		server.print("world thunder " + thundering);
	}

	@Override
	public void setTime(long time) {
		server.print("world time " + time);
	}
}
