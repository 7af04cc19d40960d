/*
 * Clears chat by flooding it with empty lines, either for the sender alone or, with the "all"
 * argument, for every online player followed by a broadcast naming who did it. Each mode checks
 * its own permission before anything is sent.
 */
package Commands;

import Mechanics.ConfigVariables;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClear implements CommandExecutor {

	/**
	 * Without arguments the sender's own chat is cleared; with "all", every online player's.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a first argument equal to "all", in any case, selects everyone; any other argument,
		// such as a player name, still clears just the sender.
		boolean all = args.length > 0 && args[0].equalsIgnoreCase("all");
		// The console may clear everyone's chat but has no chat of its own to clear.
		if(!all && !(sender instanceof Player)) {
			sender.sendMessage(ConfigVariables.PlayersOnly);
		} else if(!sender.hasPermission(all ? ConfigVariables.ClearAllPerm : ConfigVariables.ClearSelfPerm)) {
			sender.sendMessage(ConfigVariables.ErrorMsg);
		} else if(all) {
			for(Player pl : Bukkit.getOnlinePlayers()) {
				clear(pl);
			}
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&7The chat has been cleared by &b" + sender.getName()));
		} else {
			clear(sender);
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Your chat has been cleared."));
		}
		return true;
	}

	/**
	 * Sends 100 empty lines so that earlier messages scroll out of the visible chat area.
	 */
	static void clear(CommandSender sender) {
		for(int line = 0; line < 100; line++) {
			sender.sendMessage("");
		}
	}
}
