/*
 * Repairs the sender's player file by filling in any missing colour or style entry with "1".
 * Existing values are kept and the file is then written back.
 */
package Commands;

import FileManagment.PlayerConfig;

import Mechanics.ConfigVariables;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DebugMyColorFile implements CommandExecutor {

	/**
	 * Gives each missing stats entry of the player's file its default of 1 and keeps the others.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ConfigVariables.PlayersOnly);
			return true;
		}
		// Makes this player's file the current one in PlayerConfig, creating it with defaults if
		// it is new; the get and save calls below depend on this.
		PlayerConfig.load((Player) sender);
		// Example: a file holding only chatColor '4' ends as chatColor '4', amplifier '1'.
		for(String stat : new String[] {"stats.chatColor", "stats.amplifier"}) {
			if(PlayerConfig.get().getString(stat) == null) {
				PlayerConfig.get().set(stat, "1");
			}
		}
		// The file is saved even when nothing was missing.
		PlayerConfig.save();
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aYour ChatColor file has been repaired!"));
		return true;
	}
}
