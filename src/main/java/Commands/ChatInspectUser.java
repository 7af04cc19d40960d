/*
 * Opens the inspect menu about a named online player for a permitted player. The checks run in a
 * fixed order: sender is a player, then permission, then an argument is present, then the target
 * is online. The first check that fails sends its message and stops.
 */
package Commands;

import FileManagment.Permissions;

import Inventories.Inventorys;

import Mechanics.ConfigVariables;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatInspectUser implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ConfigVariables.PlayersOnly);
		} else if(!sender.hasPermission(Permissions.getFile().getString("Permissions.inspect"))) {
			sender.sendMessage(ConfigVariables.ErrorMsg);
		} else if(args.length == 0) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cUsage: /chatinspectuser <player>"));
		} else if(Bukkit.getPlayer(args[0]) == null) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c" + args[0] + " is not online!"));
		} else {
			((Player) sender).openInventory(Inventorys.makeInspectGUI(Bukkit.getPlayer(args[0])));
		}
		return true;
	}
}
