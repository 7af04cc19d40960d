/*
 * Listens for commands before they run and echoes each one to every online player whose UUID is in
 * spies, not counting the player who typed it.
 */
package Events;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandSpy implements Listener {

	/**
	 * The UUIDs of players with command spy on, toggled by /commandspy.
	 */
	public static ArrayList<UUID> spies = new ArrayList<>();

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		for(Player spy : Bukkit.getOnlinePlayers()) {
			// A spy's own commands are not echoed back to them.
			if(spies.contains(spy.getUniqueId()) && !spy.getUniqueId().equals(e.getPlayer().getUniqueId())) {
				spy.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[Spy] &7" + e.getPlayer().getName() + ": &f" + e.getMessage()));
			}
		}
	}
}
