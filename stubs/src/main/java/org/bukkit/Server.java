// Stand-in for a Bukkit 1.12 server (see README.md), not the real one: it loads the plugins in plugins/,
// keeps the online players and takes console lines from standard input:
// join NAME, op NAME, quit NAME, chat NAME /LABEL ARGS..., stop, or a console command LABEL ARGS...
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Player> onlinePlayers = new LinkedHashMap<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final CommandSender consoleSender = System.out::println;

	public Server(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("."));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars != null ? jars : new File[0]) {
			server.load(jar);
		}
		System.out.println("Done. Type join NAME, op NAME, quit NAME, chat NAME /LABEL ARGS..., LABEL ARGS... or stop.");
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = input.readLine()) != null && !line.trim().equals("stop");) {
			server.console(line);
		}
	}

	/** Loads a plugin jar, or a folder of classes, through its plugin.yml, and enables it. */
	public void load(File jarOrFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jarOrFolder.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream stream = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(stream);
		}
		JavaPlugin plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class)
				.getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		// Only the declared names are registered; unlike Bukkit, aliases listed in plugin.yml are
		// ignored.
		for (String name : description.getCommands().keySet()) {
			commands.put(name.toLowerCase(), plugin);
		}
		System.out.println("[" + description.getName() + "] Enabling " + description.getName() + " v" + description.getVersion());
		plugin.onEnable();
	}

	/** Takes one console line; an error in it is printed and the server goes on. */
	public void console(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
				case "":
					break;
				case "join":
					Player player = players.computeIfAbsent(words[1], Player::new);
					onlinePlayers.put(words[1], player);
					// The event carries no player here, whereas Bukkit's PlayerJoinEvent gives the
					// joining player through getPlayer.
					pluginManager.callEvent(new PlayerJoinEvent());
					break;
				case "op":
					players.computeIfAbsent(words[1], Player::new).setOp(true);
					break;
				case "quit":
					online(words[1]);
					pluginManager.callEvent(new PlayerQuitEvent());
					onlinePlayers.remove(words[1]);
					break;
				case "chat":
					command(online(words[1]), words[2].substring(1), Arrays.copyOfRange(words, 3, words.length));
					break;
				default:
					command(consoleSender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		} catch (Exception e) {
			System.out.println("Error in \"" + line + "\": " + (e instanceof InvocationTargetException ? e.getCause() : e));
		}
	}

	private Player online(String name) {
		Player player = onlinePlayers.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void command(CommandSender sender, String label, String[] args) {
		JavaPlugin plugin = commands.get(label.toLowerCase());
		if (plugin == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		Map<String, Object> declared = plugin.getDescription().getCommands().get(label.toLowerCase());
		// No permission from plugin.yml is checked before onCommand, unlike Bukkit's
		// PluginCommand.
		if (!plugin.onCommand(sender, new Command(label.toLowerCase()), label, args)) {
			sender.sendMessage(String.valueOf(declared.get("usage")).replace("<command>", label));
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return onlinePlayers.values();
	}
}
