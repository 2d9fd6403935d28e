/*
 * Each test feeds StandinServer console lines and compares the exact lines printed, § colour codes
 * and order included. The console lines are joins carrying permission lists, player commands,
 * inventory clicks and reload. start() builds a fresh server over the per-test temporary folder
 * before every test, so the enable message and config.yml are produced anew each time. run()
 * clears the shared out list first and returns a copy, so it gives only what its own lines
 * printed. out keeps collecting after that, which stop() relies on when it counts ticks.
 */
package me.peltanor.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandinServer;

/** Each job as a user drives it: console lines into the stand-in server that loads the plug-in, printed lines out. */
class ServerSystemTest {
	/**
	 * Expected texts exactly as printed; NOPERMS already starts with the prefix, so it is compared
	 * bare or behind a player tag, never behind PREFIX.
	 */
	static final String PREFIX = "§6[Sys] §r";
	static final String ENABLED = "§2Plugin aktiviert! - ServerSystem by samplemaker";
	static final String DISABLED = "§4Plugin deaktiviert! - ServerSystem by samplemaker";
	static final String PONLY = "§cDiesen Befehl kann nur ein Spieler ausführen!";
	static final String NOPERMS = "§6[Sys] §cDazu hast du keine Rechte!";

	@TempDir
	File folder;
	final List<String> out = new ArrayList<>();
	StandinServer server;

	@BeforeEach
	void start() {
		// The constructor makes this server Bukkit's global one, replacing the previous test's
		// server, and sends all output into out.
		server = new StandinServer(folder, out::add);
		// load reads plugin.yml and the bundled config.yml through this class loader, so both must
		// be on the test classpath; it also enables the plug-in, which prints ENABLED.
		server.load(getClass().getClassLoader());
	}

	/** Feeds console lines and returns what they printed. */
	List<String> run(String... lines) {
		out.clear();
		for (String line : lines)
			server.console(line);
		return new ArrayList<>(out);
	}

	File config() {
		// StandinServer puts the data folder at plugins/ plus the name from plugin.yml, so this
		// path holds only while that name is ServerSystem.
		return new File(folder, "plugins/ServerSystem/config.yml");
	}

	void editConfig(String from, String to) throws IOException {
		String text = new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8);
		// A plain text replace: when from is absent the file is rewritten unchanged and the
		// assertions that follow see the old setting.
		Files.write(config().toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void enableWritesConfigAndRegistersCommands() throws IOException {
		// Checked before any run() call, because run() clears out and ENABLED was printed during
		// start().
		assertTrue(out.contains(ENABLED));
		String written = new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8);
		// The written file holds the bundled defaults, which FileConfiguration.save only adds when
		// copyDefaults is on.
		assertTrue(written.contains("prefix: '&6[Sys]'") && written.contains("join-quitmsg: true"), written);
		// All seven commands answer PONLY from the console; a command left without an executor
		// would throw in PluginCommand.execute instead.
		assertEquals(Collections.nCopies(7, PONLY), run("stop", "sys", "heal", "feed", "fly", "admin", "shutdown"));

		// A user config holding only a prefix: after the restart the missing defaults, noperms
		// among them, are merged into the file, and the join line shows '&9[Test]' turned into
		// §9[Test] followed by a space and §r.
		Files.write(config().toPath(), "config:\n  msg:\n    prefix: '&9[Test]'\n".getBytes(StandardCharsets.UTF_8));
		start();
		written = new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8);
		assertTrue(written.contains("prefix: '&9[Test]'") && written.contains("noperms: "), written);
		assertEquals(Arrays.asList("§9[Test] §r§eDer Spieler§8 Alice§e ist dem Server beigetreten."), run("join Alice"));
	}

	@Test
	void joinMessage() throws IOException {
		// sys.team selects the team-member text with a §c name; without it the player text with a
		// §8 name is used.
		assertEquals(Arrays.asList(PREFIX + "§eDas Teammitglied§c Alice§e ist dem Server beigetreten.",
				PREFIX + "§eDer Spieler§8 Bob§e ist dem Server beigetreten."), run("join Alice sys.team", "join Bob"));

		editConfig("join-quitmsg: true", "join-quitmsg: false");
		// reload runs onDisable, drops the listeners and loads the plug-in again, which rereads
		// the edited file; the reply comes last.
		assertEquals(Arrays.asList(DISABLED, ENABLED, "Reload complete."), run("reload"));
		// Even the server's default join and quit texts vanish, so with the setting off the
		// plug-in must blank both messages.
		assertEquals(Collections.emptyList(), run("join Carol sys.team", "quit Carol"));
	}

	@Test
	void quitMessageAndFlightAfterRejoin() {
		// Bob turns flight on, quits and rejoins; the next /fly gives flight true again, so a
		// rejoining player starts the toggle from off.
		run("join Alice sys.team", "join Bob sys.team.fly", "Bob /fly");
		assertEquals(Arrays.asList(PREFIX + "§eDas Teammitglied§c Alice§e hat den Server verlassen.",
				PREFIX + "§eDer Spieler§8 Bob§e hat den Server verlassen."), run("quit Alice", "quit Bob"));
		run("join Bob sys.team.fly");
		assertEquals(Arrays.asList("Bob flight true", "[Bob] §6[Sys] §aDu kannst jetzt fliegen!"), run("Bob /fly"));
	}

	@Test
	void heal() {
		run("join Alice sys.team.heal", "join Bob");
		// Each health line comes before its chat line; healing Bob prints Bob's health, then
		// Alice's notice, then Bob's; an unknown name gets the error text, and Bob lacks
		// sys.team.heal.
		assertEquals(Arrays.asList("Alice health 20.0", "[Alice] " + PREFIX + "§aDu wurdest geheilt!",
				"Bob health 20.0", "[Alice] " + PREFIX + "§aDu hast §cBob§a geheilt!",
				"[Bob] " + PREFIX + "§aDu wurdest von §cAlice§a geheilt!",
				"[Alice] §4[Fehler] §r§cDer Spieler §dNobody§c exestiert nicht!", "[Bob] " + NOPERMS),
				run("Alice /heal", "Alice /heal Bob", "Alice /heal Nobody", "Bob /heal"));
	}

	@Test
	void feed() {
		run("join Alice sys.team.feed", "join Bob");
		assertEquals(Arrays.asList("Alice food 20", "[Alice] " + PREFIX + "§aDein Hunger wurde aufgefüllt!",
				"Bob food 20", "[Alice] " + PREFIX + "§aDu hast §cBob's§a Hunger aufgefüllt!",
				"[Bob] " + PREFIX + "§aDein Hunger wurde von §cAlice§a aufgefüllt!",
				"[Alice] §4[Fehler] §r§cDer Spieler §dNobody§c exestiert nicht!", "[Bob] " + NOPERMS),
				run("Alice /feed", "Alice /feed Bob", "Alice /feed Nobody", "Bob /feed"));
	}

	@Test
	void fly() {
		run("join Alice sys.team.fly", "join Bob");
		// Two /fly in a row give true then false, so the toggle keeps its state per player between
		// commands.
		assertEquals(Arrays.asList("Alice flight true", "[Alice] §6[Sys] §aDu kannst jetzt fliegen!",
				"Alice flight false", "[Alice] §6[Sys] §cDu kannst nicht mehr fliegen!", "[Bob] " + NOPERMS),
				run("Alice /fly", "Alice /fly", "Bob /fly"));
	}

	@Test
	void sys() {
		run("join Alice sys.admin.sys", "join Bob");
		List<String> perms = run("Alice /sys perms");
		// /sys perms prints 12 lines; only the shutdown entry is compared by text.
		assertEquals(12, perms.size());
		assertTrue(perms.contains("[Alice] §9sys.admin.shutdown §7-§6 Perm. für den /shutdown Befehl"), perms.toString());
		List<String> usage = Arrays.asList("[Alice] §6[Sys] §cFalsche Anzahl an Argumenten!", "[Alice] §cNutze: /sys <perms/???>");
		assertEquals(usage, run("Alice /sys"));
		assertEquals(usage, run("Alice /sys a b"));
		assertEquals(Arrays.asList("[Bob] " + NOPERMS), run("Bob /sys perms"));
	}

	@Test
	void adminOpensGui() {
		run("join Alice sys.admin.gui", "join Bob");
		List<String> shown = run("Alice /admin");
		// One opening line, 45 filled slots and one sound make 47; StandinPlayer lists only
		// non-empty slots.
		assertEquals(47, shown.size());
		assertEquals("Alice opens §4Admin GUI", shown.get(0));
		assertEquals("Alice hears LEVEL_UP", shown.get(46));
		// 32 of the 45 slot lines are glass panes with durability 7 and an empty display name,
		// leaving the 13 items checked below.
		assertEquals(32, shown.stream().filter(line -> line.matches("\\d+ STAINED_GLASS_PANE:7 ")).count());
		assertEquals(Arrays.asList("9 YELLOW_FLOWER §6Wetter: Sonnig", "12 REDSTONE_BLOCK §4Server Stoppen",
				"13 REDSTONE_COMPARATOR §4Server Reloaden", "14 BARRIER §4Server Shutdown", "17 WOOD_PICKAXE §2Survival",
				"18 WATER_BUCKET §6Wetter: Regnerisch", "26 STONE_PICKAXE §7Spectator", "27 EGG §6Wetter: Stürmisch",
				"35 DIAMOND_PICKAXE §4Creative", "37 STICK §2Nacht", "38 BLAZE_ROD §2Tag", "42 BAKED_POTATO §eEssen auffüllen",
				"43 APPLE §cHerzen auffüllen"),
				shown.subList(1, 46).stream().filter(line -> !line.contains("GLASS")).collect(Collectors.toList()));
		assertEquals(Arrays.asList("[Bob] " + NOPERMS), run("Bob /admin"));
	}

	@Test
	void guiClicks() {
		// Root holds the game-mode and reload permissions that Alice lacks; both open the GUI
		// first, since a click without an open inventory is ignored.
		run("join Alice sys.admin.gui", "join Root sys.admin.gui sys.admin.gui.gm0 sys.admin.gui.gm3 sys.admin.gui.gm1 sys.admin.reload",
				"Alice /admin", "Root /admin");
		String world = PREFIX + "§aDas Wetter wurde in der Welt§5 world §awurde auf ";
		// Slot 27 gives the same result when clicked twice, so the plug-in cancels the click; an
		// uncancelled click would empty the slot and the second would print nothing. Slot 0 holds
		// no menu item and 99 lies outside the inventory, so neither prints anything.
		assertEquals(Arrays.asList("world storm false", "world thunder false", "[Alice] " + world + "Sonnig gestellt!",
				"world storm true", "world thunder false", "[Alice] " + world + "Regnerisch gestellt!",
				"world storm true", "world thunder true", "[Alice] " + world + "Stürmisch gestellt!",
				"world storm true", "world thunder true", "[Alice] " + world + "Stürmisch gestellt!",
				"world time 1000", "[Alice] " + PREFIX + "§aIn der Welt§5 world §aist nun Tag!",
				"world time 13000", "[Alice] " + PREFIX + "§aIn der Welt§5 world §aist nun Nacht!",
				"Alice food 20", "[Alice] " + PREFIX + "§aDein Essen wurde wiederhergestellt!",
				"Alice health 20.0", "[Alice] " + PREFIX + "§aDeine Leben wurden wiederhergestellt!"),
				run("click Alice 9", "click Alice 18", "click Alice 27", "click Alice 27", "click Alice 38", "click Alice 37",
						"click Alice 42", "click Alice 43", "click Alice 0", "click Alice 99"));
		// Alice lacks the permissions Root holds, so slots 17, 26, 35 and 13 answer NOPERMS.
		assertEquals(Collections.nCopies(4, "[Alice] " + NOPERMS),
				run("click Alice 17", "click Alice 26", "click Alice 35", "click Alice 13"));
		// The reload reply is tagged [Root], so the GUI runs reload as Root's own command rather
		// than from the console.
		assertEquals(Arrays.asList("Root gamemode SURVIVAL", "[Root] " + PREFIX + "§aDu bist nun im Survival Modus!",
				"Root gamemode SPECTATOR", "[Root] " + PREFIX + "§aDu bist nun im Spectator Modus!",
				"Root gamemode CREATIVE", "[Root] " + PREFIX + "§aDu bist nun im Creative Modus!",
				DISABLED, ENABLED, "[Root] Reload complete."),
				run("click Root 17", "click Root 26", "click Root 35", "click Root 13"));
	}

	@Test
	void stop() {
		run("join Alice sys.admin.gui sys.admin.stop", "join Bob sys.admin.gui", "Alice /admin", "Bob /admin");
		// Bob can open the GUI but lacks sys.admin.stop, so both the command and slot 12 refuse.
		assertEquals(Arrays.asList("[Bob] " + NOPERMS, "[Bob] " + NOPERMS), run("Bob /stop", "click Bob 12"));
		// The broadcast has no player tag because broadcastMessage prints it once, not per player.
		assertEquals(Arrays.asList(PREFIX + "§cDer Server wird in §430 Sekunden§c gestoppt!",
				"[Alice] " + PREFIX + "§aDer Server wird nun gestoppt!"), run("click Alice 12"));
		// The task was scheduled at tick 0 with delay 600, so it is due at tick 600 and ticks 1 to
		// 599 run nothing.
		for (int tick = 1; tick < 600; tick++)
			server.tick();
		assertTrue(out.size() == 2 && !server.isStopped(), out.toString());
		// Tick 600 runs the task that calls shutdown; the server then disables the plug-in and
		// stops within that same tick() call.
		server.tick();
		assertEquals(Arrays.asList(DISABLED, "Server stopped."), out.subList(2, out.size()));
	}

	@Test
	void shutdown() {
		run("join Alice sys.admin.gui sys.admin.shutdown", "join Bob sys.admin.gui", "Alice /admin", "Bob /admin");
		assertEquals(Arrays.asList("[Bob] " + NOPERMS, "[Bob] " + NOPERMS), run("Bob /shutdown", "click Bob 14"));
		// Unlike stop, the plug-in is disabled within the same console line, right after the click
		// has been handled.
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "§4Der Server wird jetzt heruntergefahren!",
				"[Alice] " + PREFIX + "§aDer Server wird nun gestoppt!", DISABLED, "Server stopped."), run("click Alice 14"));
		assertTrue(server.isStopped());
	}
}
