/*
 * Keeps one current player file in static fields. A caller must run load for a player before get
 * and save, and any load for another player in between redirects both. A new file is written at
 * once with colour and style set to "1".
 */
package FileManagment;

import java.io.File;
import java.io.IOException;

import me.SOLVATRO.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerConfig {

	public static FileConfiguration config;
	static File file;

	/**
	 * Makes the player's file, players/<uuid>.yml, the current one. A new file starts with colour
	 * and amplifier 1.
	 */
	public static void load(Player pl) {
		file = new File(Main.instance.getDataFolder(), "players/" + pl.getUniqueId() + ".yml");
		// Loading a file that does not exist gives an empty configuration, which the check below
		// fills in.
		config = YamlConfiguration.loadConfiguration(file);
		// The defaults are written only for a new file, so an existing file with missing keys
		// stays as it is until it is repaired.
		if(!file.exists()) {
			config.set("stats.chatColor", "1");
			config.set("stats.amplifier", "1");
			save();
		}
	}

	public static FileConfiguration get() {
		return config;
	}

	public static void save() {
		try {
			// A failed save only logs a warning, so the changes stay in memory only.
			config.save(file);
		} catch (IOException e) {
			Main.instance.getLogger().warning("Could not save " + file.getName());
		}
	}
}
