// The console host: does a server's part for the plugin and no more. It loads the plugin that plugin.yml
// names, with the other plugins given on its command line marked installed, enables it and reads lines:
// join NAME, quit NAME, op NAME, perm NAME NODE, chat NAME TEXT, console COMMAND, click NAME SLOT,
// tick N, holograms, stop.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class ConsoleHost {
	/** Loads the plugin's own classes afresh for each host, as a server does; the stand-ins stay shared. */
	static class PluginClassLoader extends URLClassLoader {
		PluginClassLoader(URL classes, ClassLoader parent) {
			super(new URL[] {classes}, parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null && !name.matches("(org\\.bukkit|com\\.gmail|me\\.clip|server)\\..*")) {
					try {
						loaded = findClass(name);
					} catch (ClassNotFoundException e) {
						// not the plugin's own: the parent has it
					}
				}
				return loaded != null ? loaded : super.loadClass(name, resolve);
			}
		}
	}

	public final Server server;
	public final JavaPlugin plugin;

	/** Starts a server in workingDirectory/plugins and enables the plugin. */
	public ConsoleHost(File workingDirectory, String... installedPlugins) throws ReflectiveOperationException {
		server = new Server(new File(workingDirectory, "plugins"), List.of(installedPlugins));
		Bukkit.setServer(server);
		ClassLoader loader = new PluginClassLoader(ConsoleHost.class.getProtectionDomain().getCodeSource().getLocation(), ConsoleHost.class.getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		description.getCommands().forEach((name, entry) -> {
			PluginCommand command = new PluginCommand(name);
			server.commands.put(name.toLowerCase(), command);
			if (entry != null && entry.get("aliases") instanceof List<?> aliases) {
				aliases.forEach(alias -> server.commands.put(alias.toString().toLowerCase(), command));
			}
		});
		new File(server.pluginsFolder, description.getName()).mkdirs();
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public void run(String line) {
		String[] words = line.split(" ", 3);
		Player player = words.length > 1 ? server.getPlayer(words[1]) : null;
		switch (words[0]) {
			case "join" -> {
				player = new Player(words[1]);
				server.players.put(words[1].toLowerCase(), player);
				call(new PlayerJoinEvent(player));
			}
			case "quit" -> {
				call(new PlayerQuitEvent(player));
				server.players.remove(words[1].toLowerCase());
			}
			case "op" -> player.op = true;
			case "perm" -> player.permissions.add(words[2]);
			case "chat" -> chat(player, words[2]);
			case "console" -> server.dispatchCommand(server.getConsoleSender(), line.substring("console ".length()));
			case "click" -> call(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2])));
			case "tick" -> server.getScheduler().tick(Long.parseLong(words[1]));
			case "holograms" -> HologramsAPI.getHolograms(plugin).forEach(hologram -> server.print("hologram " + hologram));
			case "stop" -> plugin.onDisable();
			default -> server.print("unknown line: " + line);
		}
	}

	/**
	 * A command runs after its PlayerCommandPreprocessEvent; a message is shown unless its chat events cancel it.
	 * As on a server, the async chat event is called on a thread of its own.
	 */
	void chat(Player player, String text) {
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
			call(event);
			if (!event.isCancelled()) {
				server.dispatchCommand(player, text.substring(1));
			}
			return;
		}
		AsyncPlayerChatEvent async = new AsyncPlayerChatEvent(player, text);
		BukkitScheduler.runOnOwnThread(() -> call(async));
		PlayerChatEvent chat = new PlayerChatEvent(player, async.getMessage());
		chat.setFormat(async.getFormat());
		chat.setCancelled(async.isCancelled());
		call(chat);
		if (!chat.isCancelled()) {
			server.broadcastMessage(String.format(chat.getFormat(), player.getName(), chat.getMessage()));
		}
	}

	void call(Event event) {
		server.getPluginManager().callEvent(event);
	}

	/** Arguments: the other plugins to mark installed, such as PlaceholderAPI HolographicDisplays Vault. */
	public static void main(String[] args) throws Exception {
		ConsoleHost host = new ConsoleHost(new File("."), args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			try {
				host.run(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		host.run("stop");
	}
}
