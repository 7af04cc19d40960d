/*
 * Fills PlaceholderAPI placeholders in text for the player only while Main.usePlaceholderAPI is
 * set; otherwise it returns the text unchanged.
 */
package Mechanics;

import me.SOLVATRO.Main;
import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public class usePlaceholderAPI {

	public static String check(String text, Player pl) {
		if(Main.usePlaceholderAPI) {
			return PlaceholderAPI.setPlaceholders(pl, text);
		}
		return text;
	}
}
