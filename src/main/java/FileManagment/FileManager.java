package FileManagment;

import java.io.File;

import me.SOLVATRO.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	static FileConfiguration motd;

	public FileManager(boolean createMotd) {
		if(createMotd) {
			motd = load("motd.yml");
		}
	}

	/**
	 * Copies the named file from the jar into the data folder when it is missing, then loads it.
	 */
	static FileConfiguration load(String name) {
		File file = new File(Main.instance.getDataFolder(), name);
		if(!file.exists()) {
			Main.instance.saveResource(name, false);
		}
		return YamlConfiguration.loadConfiguration(file);
	}

	public static FileConfiguration getMotd() {
		return motd;
	}
}
