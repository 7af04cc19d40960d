/*
 * Lists every emoji code beside the symbol it becomes, taken from Emojis.emojis.
 */
package Commands;

import Misc.Emojis;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Emoji implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7The emojis you can type in chat:"));
		// Each row is {code, symbol}; only the text around them gets & codes translated.
		for(String[] emoji : Emojis.emojis) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b" + emoji[0] + " &7- &f" + emoji[1]));
		}
		return true;
	}
}
