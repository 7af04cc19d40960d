/*
 * Sends the fixed help list to whoever runs the command, one message per entry, with each entry's
 * & codes turned into colour codes first; it checks no permission and also works from the console.
 */
package Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Chat implements CommandExecutor {

	/**
	 * One help line per entry in & code form, shown in this order; a new command needs its own
	 * entry here.
	 */
	static String[] commands = {
			"&b/chatcolor &7- Pick your chat colour",
			"&b/chatamplifier &7- Pick your chat style",
			"&b/chatclear [all] &7- Clear your chat, or everyone's",
			"&b/grammar &7- Turn grammar correction on or off",
			"&b/debugmycolorfile &7- Repair your chat colour file",
			"&b/reloadcolorconfig &7- Reload the plugin's files",
			"&b/chatinspectuser <player> &7- Inspect a player",
			"&b/globalmute &7- Mute or unmute the chat",
			"&b/motd &7- Show the message of the day",
			"&b/emojis &7- List the emojis",
			"&b/commandspy &7- See the commands others type",
			"&b/info &7- About this plugin"
	};

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		for(String line : commands) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line));
		}
		// Returning true marks the command as handled, so Bukkit never adds the usage text from
		// plugin.yml.
		return true;
	}
}
