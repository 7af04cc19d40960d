/*
 * Opens the chat colour menu for a player who holds the GUI permission or the GUI wildcard
 * permission. The console gets the players-only message and anyone else gets the error message;
 * InventoryClicks handles the choice that is made there.
 */
package Commands;

import Inventories.Inventorys;

import Mechanics.ConfigVariables;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatColorCmd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ConfigVariables.PlayersOnly);
		} else if(sender.hasPermission(ConfigVariables.InventoryGUIPerm) || sender.hasPermission(ConfigVariables.InventoryGUIStar)) {
			((Player) sender).openInventory(Inventorys.makeColorGUI((Player) sender));
		} else {
			sender.sendMessage(ConfigVariables.ErrorMsg);
		}
		return true;
	}
}
