/*
 * Sends the plugin's name, version and description, taken from its plugin.yml, to any sender
 * without a permission check.
 */
package Misc;

import me.SOLVATRO.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class InfoMsg implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The description comes from plugin.yml, so these lines change only with that file.
		PluginDescriptionFile description = Main.instance.getDescription();
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b" + description.getName() + " &7version &b" + description.getVersion()));
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7" + description.getDescription()));
		return true;
	}
}
