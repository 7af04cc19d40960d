package Events;

import Commands.Motd;

import FileManagment.PlayerConfig;
import FileManagment.Settings;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoined implements Listener {

	/**
	 * Loading the file creates it for a new player, so the chat finds a colour and amplifier.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		PlayerConfig.load(e.getPlayer());
		if(Settings.getFile().getBoolean("Use-Motd")) {
			Motd.send(e.getPlayer());
		}
	}
}
