/*
 * Turns command spy on or off for the player running it by adding or removing their UUID in
 * CommandSpy.spies, which the CommandSpy listener reads on every command.
 */
package Commands;

import Events.CommandSpy;

import FileManagment.Permissions;

import Mechanics.ConfigVariables;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSpyCmd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ConfigVariables.PlayersOnly);
		} else if(!sender.hasPermission(Permissions.getFile().getString("Permissions.commandSpy"))) {
			sender.sendMessage(ConfigVariables.ErrorMsg);
		} else if(CommandSpy.spies.remove(((Player) sender).getUniqueId())) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Command spy is now &coff"));
		} else {
			CommandSpy.spies.add(((Player) sender).getUniqueId());
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Command spy is now &aon"));
		}
		return true;
	}
}
