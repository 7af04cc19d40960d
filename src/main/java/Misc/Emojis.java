package Misc;

import FileManagment.Settings;

import org.bukkit.entity.Player;

public class Emojis {

	/**
	 * Each code typed in chat and the symbol it becomes; /emojis lists the same table.
	 */
	public static String[][] emojis = {
			{":heart:", "\u2764"},
			{":star:", "\u2605"},
			{":smile:", "\u263A"},
			{":sad:", "\u2639"},
			{":check:", "\u2714"},
			{":music:", "\u266B"},
			{":sun:", "\u2600"}
	};

	public static String formatWithEmojis(String msg, Player pl) {
		if(Settings.getFile().getBoolean("Use-Emojis")) {
			for(String[] emoji : emojis) {
				msg = msg.replace(emoji[0], emoji[1]);
			}
		}
		return msg;
	}
}
