/*
 * Toggles grammar correction for the sender by inverting stats.grammar in their player file,
 * saving the file, and reporting the new state. Grammar.process reads the same key when chat is
 * sent.
 */
package Commands;

import FileManagment.PlayerConfig;

import Mechanics.ConfigVariables;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GrammarCmd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ConfigVariables.PlayersOnly);
		} else if(!sender.hasPermission(ConfigVariables.useGrammarPermission)) {
			sender.sendMessage(ConfigVariables.ErrorMsg);
		} else {
			PlayerConfig.load((Player) sender);
			// getBoolean returns false for a missing key, so a player's first use turns grammar
			// on.
			boolean grammar = !PlayerConfig.get().getBoolean("stats.grammar");
			PlayerConfig.get().set("stats.grammar", grammar);
			PlayerConfig.save();
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', grammar ? "&7Grammar is now &aon" : "&7Grammar is now &coff"));
		}
		return true;
	}
}
