// Part of the stand-in for the Bukkit 1.8 API and server (stubs/bukkit, see README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;

/** Starts the server in the current folder with the plug-in jar given, reads console lines and runs 20 ticks a second. */
public final class Main {
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		final StandinServer server = new StandinServer(new File("."), out::println);
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Main.class.getClassLoader()));
		Thread console = new Thread(() -> {
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			try {
				for (String line; (line = in.readLine()) != null;)
					synchronized (server) {
						server.console(line);
					}
			} catch (IOException e) {
				e.printStackTrace();
			}
			synchronized (server) {
				server.shutdown();
			}
		});
		console.setDaemon(true);
		console.start();
		while (!server.isStopped()) {
			Thread.sleep(50);
			synchronized (server) {
				server.tick();
			}
		}
	}
}
