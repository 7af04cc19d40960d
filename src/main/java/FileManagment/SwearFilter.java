/*
 * Holds chatfilter.yml, loaded through FileManager.load on each construction; getFile returns the
 * copy loaded last.
 */
package FileManagment;

import org.bukkit.configuration.file.FileConfiguration;

public class SwearFilter {

	static FileConfiguration file;

	public SwearFilter() {
		file = FileManager.load("chatfilter.yml");
	}

	public static FileConfiguration getFile() {
		return file;
	}
}
