// Part of the stand-in for the Bukkit 1.8 API and server (stubs/bukkit, see README).
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

/**
 * A small server with one world and one plug-in. It is driven by console lines and by ticks, and tells every change
 * as a line to its output.
 */
public class StandinServer implements Server, PluginManager, BukkitScheduler {
	private final File folder;
	private final Consumer<String> out;
	private final ConsoleCommandSender console;
	final StandinWorld world = new StandinWorld(this);
	private final Map<String, StandinPlayer> players = new LinkedHashMap<String, StandinPlayer>();
	private final List<Consumer<Object>> handlers = new ArrayList<Consumer<Object>>();
	private final List<Task> tasks = new ArrayList<Task>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private ClassLoader loader;
	private Map<String, Object> description;
	private JavaPlugin plugin;
	private long ticks;
	private boolean stopping, stopped;

	public StandinServer(File folder, Consumer<String> out) {
		this.folder = folder;
		this.out = out;
		this.console = out::accept;
		Bukkit.setServer(this);
	}

	public static Map<String, Object> yaml(InputStream in) throws IOException {
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return new Yaml().load(reader);
		}
	}

	/** Reads the plugin.yml that the loader holds, builds the plug-in's main class and enables it. */
	public void load(ClassLoader loader) {
		this.loader = loader;
		try {
			description = yaml(loader.getResourceAsStream("plugin.yml"));
			commands.clear();
			for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
				commands.put(name.toString(), new PluginCommand());
			plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("cannot load the plug-in", e);
		}
		plugin.onEnable();
	}

	public File dataFolder() {
		return new File(folder, "plugins/" + description.get("name"));
	}

	public PluginCommand command(String name) {
		return commands.get(name);
	}

	public boolean isStopped() {
		return stopped;
	}

	void print(String line) {
		out.accept(line);
	}

	/** One console line; the README lists them. */
	public void console(String line) {
		line = line.trim();
		if (stopped || line.isEmpty())
			return;
		String[] words = line.split(" ");
		StandinPlayer player = words.length > 1 ? players.get(words[1]) : null;
		if (words[0].equals("join") && words.length > 1) {
			player = new StandinPlayer(this, words[1], Arrays.asList(words).subList(2, words.length));
			players.put(words[1], player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + words[1] + " joined the game.");
			fire(event);
			show(event.getJoinMessage());
		} else if (words[0].equals("quit") && player != null) {
			PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + words[1] + " left the game.");
			fire(event);
			players.remove(words[1]);
			show(event.getQuitMessage());
		} else if (words[0].equals("click") && player != null && words.length == 3)
			click(player, Integer.parseInt(words[2]));
		else if (players.containsKey(words[0]) && words.length > 1 && words[1].startsWith("/"))
			players.get(words[0]).performCommand(line.substring(words[0].length() + 2));
		else
			dispatch(console, line);
		afterShutdown();
	}

	/** A click that no listener cancels takes the item out of its slot. */
	private void click(StandinPlayer player, int slot) {
		StandinInventory inventory = player.open;
		if (inventory == null)
			return;
		ItemStack item = slot >= 0 && slot < inventory.items.length ? inventory.items[slot] : null;
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, item);
		fire(event);
		if (!event.isCancelled() && item != null)
			inventory.items[slot] = null;
	}

	private void show(String message) {
		if (message != null && !message.isEmpty())
			print(message);
	}

	/** A command line without its slash: a plug-in command, the built-in reload, else unknown. */
	boolean dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command != null)
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		if (words[0].equalsIgnoreCase("reload")) {
			plugin.onDisable();
			handlers.clear();
			load(loader);
			sender.sendMessage("Reload complete.");
			return true;
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	private void fire(Object event) {
		for (Consumer<Object> handler : new ArrayList<Consumer<Object>>(handlers))
			handler.accept(event);
	}

	/** One tick, a twentieth of a second: runs the tasks that are due. */
	public void tick() {
		if (stopped)
			return;
		ticks++;
		for (Task task : new ArrayList<Task>(tasks))
			if (task.due <= ticks) {
				tasks.remove(task);
				task.run.run();
			}
		afterShutdown();
	}

	/** The command or task that called shutdown() has ended: disable the plug-in and stop. */
	private void afterShutdown() {
		if (stopping && !stopped) {
			stopped = true;
			plugin.onDisable();
			print("Server stopped.");
		}
	}

	@Override
	public void registerEvents(final Listener listener, Plugin plugin) {
		// Scans only public methods, so a non-public @EventHandler method is never registered
		// here, whereas Bukkit also scans the listener's declared methods.
		for (final Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				final Class<?> type = method.getParameterTypes()[0];
				handlers.add(event -> {
					if (type.isInstance(event))
						try {
							method.invoke(listener, event);
						} catch (IllegalAccessException | InvocationTargetException e) {
							throw new IllegalStateException(e);
						}
				});
			}
	}

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		Task scheduled = new Task(ticks + delay, task);
		tasks.add(scheduled);
		return scheduled;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// No size check here; Bukkit rejects a chest size that is not a multiple of 9.
		return new StandinInventory(owner, size, title);
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Player getPlayer(String name) {
		// Exact, case-sensitive lookup only; Bukkit 1.8 falls back to the closest case-insensitive
		// name prefix when no exact match exists.
		return players.get(name);
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public void shutdown() {
		stopping = true;
	}

	@Override
	public int broadcastMessage(String message) {
		// Prints one untagged line and sends nothing to any player, yet counts every player plus
		// the console; Bukkit delivers the message to each permitted player and the console and
		// counts those.
		print(message);
		return players.size() + 1;
	}

	private static class Task implements BukkitTask {
		final long due;
		final Runnable run;

		Task(long due, Runnable run) {
			this.due = due;
			this.run = run;
		}
	}
}
