/*
 * Reloads config.yml and the plugin's YAML files after a permission check. The filter and MOTD
 * files are reloaded only while their settings are on.
 */
package Commands;

import FileManagment.FileManager;
import FileManagment.Inspection;
import FileManagment.Permissions;
import FileManagment.Settings;
import FileManagment.SwearFilter;

import Mechanics.ConfigVariables;

import me.SOLVATRO.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadColorConfig implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission(Permissions.getFile().getString("Permissions.reload"))) {
			sender.sendMessage(ConfigVariables.ErrorMsg);
			return true;
		}
		// This reloads only config.yml; the files below are reloaded because each constructor
		// replaces its class's static file.
		Main.instance.reloadConfig();
		// Settings must load first, because the two checks below read the freshly loaded flags.
		new Settings();
		new Permissions();
		new Inspection();
		if(Settings.getFile().getBoolean("Use-Chat-Filter")) {
			new SwearFilter();
		}
		if(Settings.getFile().getBoolean("Use-Motd")) {
			new FileManager(true);
		}
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aThe ChatColor files have been reloaded!"));
		return true;
	}
}
