/*
 * Sends the message of the day on request and through send, which the join listener also calls.
 */
package Commands;

import FileManagment.FileManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Motd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		send(sender);
		return true;
	}

	/**
	 * Also sent to each joining player while Use-Motd is on.
	 */
	public static void send(CommandSender sender) {
		// Each entry of the MOTD list in motd.yml is one message with & codes translated; an empty
		// list sends nothing.
		for(String line : FileManager.getMotd().getStringList("MOTD")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line));
		}
	}
}
