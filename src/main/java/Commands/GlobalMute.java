/*
 * Flips the shared chat mute flag on the plugin instance and announces the new state, with the
 * sender's name, to everyone.
 */
package Commands;

import FileManagment.Permissions;

import Mechanics.ConfigVariables;

import me.SOLVATRO.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class GlobalMute implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The node comes from permissions.yml under Permissions.globalMute. There is no player
		// check, so the console may toggle too.
		if(!sender.hasPermission(Permissions.getFile().getString("Permissions.globalMute"))) {
			sender.sendMessage(ConfigVariables.ErrorMsg);
			return true;
		}
		// Every call inverts the flag, so two calls in a row restore the original state.
		Main.instance.chatMuted = !Main.instance.chatMuted;
		String state = Main.instance.chatMuted ? "&cmuted" : "&aunmuted";
		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&7The chat has been " + state + " &7by &b" + sender.getName()));
		return true;
	}
}
