// Stand-in for the Bukkit server: the players, commands, plugins and scheduler of the console host.
// It prints one line for everything a player or the console receives and for each unhandled command.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	public final File pluginsFolder;
	public final List<String> lines = new ArrayList<>();
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Thread mainThread = Thread.currentThread();
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "console";
		}

		public void sendMessage(String message) {
			print("console <- " + message);
		}

		public boolean hasPermission(String node) {
			return true;
		}
	};

	public Server(File pluginsFolder, Collection<String> installedPlugins) {
		this.pluginsFolder = pluginsFolder;
		pluginManager = new PluginManager(installedPlugins);
	}

	public void print(String line) {
		lines.add(line);
		System.out.println(line);
	}

	public boolean isPrimaryThread() {
		return Thread.currentThread() == mainThread;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	/**
	 * Exact match on the lower-cased name; Bukkit's getPlayer also matches a unique name prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public int broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	/** Runs the plugin's executor for the command's name or alias; any other command is only printed. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null || command.getExecutor() == null) {
			print("command by " + sender.getName() + ": " + commandLine);
			return false;
		}
		// The executor's false result is returned as is; Bukkit would also send the command's
		// usage message from plugin.yml.
		return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
