package me.SOLVATRO;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.io.TempDir;

import server.ConsoleHost;

/** Starts the plugin in the console host, in a fresh working directory for each test. */
abstract class HostTest {
	static final String NO_PERMISSION = c("&cYou do not have permission to do that!");

	@TempDir
	File dir;
	ConsoleHost host;

	static String c(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	void start(String... installedPlugins) throws ReflectiveOperationException {
		host = new ConsoleHost(dir, installedPlugins);
	}

	void run(String... lines) {
		for (String line : lines) {
			host.run(line);
		}
	}

	List<String> got(String player) {
		return host.server.getPlayer(player).received;
	}

	String last(String player) {
		return got(player).get(got(player).size() - 1);
	}

	/** True when the line was shown to everyone in public chat. */
	boolean shown(String line) {
		return host.server.lines.contains("console <- " + line);
	}

	Path data(String name) {
		return dir.toPath().resolve("plugins/ChatColor/" + name);
	}

	Path playerFile(String player) {
		return data("players/" + host.server.getPlayer(player).getUniqueId() + ".yml");
	}

	/** Edits a data file, taking the jar's copy first when the plugin has not written it yet. */
	void edit(String name, String from, String to) throws IOException {
		Path path = data(name);
		Files.createDirectories(path.getParent());
		String text = Files.exists(path) ? Files.readString(path) : new String(getClass().getResourceAsStream("/" + name).readAllBytes(), StandardCharsets.UTF_8);
		Files.writeString(path, text.replace(from, to));
	}
}
