/*
 * Appends each chat message to chatlog.txt in the data folder as "[yyyy-MM-dd HH:mm:ss] name:
 * message" on its own line. create makes the empty file ahead of time.
 */
package FileManagment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import me.SOLVATRO.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatLogger implements Listener {

	/**
	 * Built when the class is first used, so Main.instance must already be set by then.
	 */
	static File log = new File(Main.instance.getDataFolder(), "chatlog.txt");

	/**
	 * MONITOR runs last, so the message is logged as the other listeners left it.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onChat(AsyncPlayerChatEvent e) {
		// A local timestamp with second precision, matching the pattern the test checks.
		String time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		String line = "[" + time + "] " + e.getPlayer().getName() + ": " + e.getMessage() + System.lineSeparator();
		try {
			// CREATE together with APPEND makes the file if it is missing and otherwise adds to
			// its end, so earlier lines are never overwritten.
			Files.writeString(log.toPath(), line, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException ex) {
			// A failed write only logs a warning; the chat message itself is unaffected.
			Main.instance.getLogger().warning("Could not write to chatlog.txt");
		}
	}

	/**
	 * createNewFile leaves an existing file untouched.
	 */
	public static void create() {
		try {
			log.createNewFile();
		} catch (IOException e) {
			Main.instance.getLogger().warning("Could not create chatlog.txt");
		}
	}
}
