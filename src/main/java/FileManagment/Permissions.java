/*
 * Holds permissions.yml, loaded through FileManager.load on each construction; getFile returns the
 * copy loaded last.
 */
package FileManagment;

import org.bukkit.configuration.file.FileConfiguration;

public class Permissions {

	static FileConfiguration file;

	public Permissions() {
		file = FileManager.load("permissions.yml");
	}

	public static FileConfiguration getFile() {
		return file;
	}
}
