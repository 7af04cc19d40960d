/*
 * Holds settings.yml, loaded through FileManager.load on each construction; getFile returns the
 * copy loaded last.
 */
package FileManagment;

import org.bukkit.configuration.file.FileConfiguration;

public class Settings {

	static FileConfiguration file;

	public Settings() {
		file = FileManager.load("settings.yml");
	}

	public static FileConfiguration getFile() {
		return file;
	}
}
