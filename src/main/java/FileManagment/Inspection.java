/*
 * Holds inspection.yml, loaded through FileManager.load each time an instance is built; getFile
 * returns the copy loaded last.
 */
package FileManagment;

import org.bukkit.configuration.file.FileConfiguration;

public class Inspection {

	static FileConfiguration file;

	public Inspection() {
		file = FileManager.load("inspection.yml");
	}

	public static FileConfiguration getFile() {
		return file;
	}
}
