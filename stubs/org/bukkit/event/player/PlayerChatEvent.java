// Stand-in for Bukkit's deprecated PlayerChatEvent, fired after AsyncPlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent extends AsyncPlayerChatEvent {
	public PlayerChatEvent(Player player, String message) {
		super(player, message);
	}
}
