package Mechanics;

import FileManagment.PlayerConfig;

import org.bukkit.entity.Player;

public class Grammar {

	/**
	 * With the grammar permission and grammar turned on in the player's file, the message starts
	 * with a capital and ends with a full stop unless it already ends in . ! or ?.
	 */
	public static String process(String noCapsmsg, String msg, Player pl) {
		if(!pl.hasPermission(ConfigVariables.useGrammarPermission) || msg.isEmpty()) {
			return msg;
		}
		PlayerConfig.load(pl);
		if(!PlayerConfig.get().getBoolean("stats.grammar")) {
			return msg;
		}
		msg = msg.substring(0, 1).toUpperCase() + msg.substring(1);
		if(!msg.endsWith(".") && !msg.endsWith("!") && !msg.endsWith("?")) {
			msg = msg + ".";
		}
		return msg;
	}
}
