/*
 * Turns a player's chat text into colored, formatted text using Bukkit ChatColor codes. chatColor
 * first passes the text through translate, which masks any '&' color code the player lacks
 * permission for. It then prefixes the chosen color and format, translates the remaining codes,
 * and restores the masked ones as plain '&' text. changeToColorCode instead reads the player's
 * saved color and amplifier numbers from PlayerConfig and builds the prefix from them. For color
 * setting 17, it hands the text to rainbow.
 */
package Mechanics;

import FileManagment.PlayerConfig;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ProcessChat {

	/**
	 * Example: a player without the node for &c sends "&chi". translate gives "ChatSymbolSignchi",
	 * the '&' translation leaves it alone, and the final replace turns it back into a visible
	 * "&chi".
	 */
	public static String chatColor(String msg, ChatColor color, String amplifier, String ChatFormatColor, Player pl) {
		
		msg = translate(pl, msg);		
		if (amplifier.equals("1")) {
			// In every branch the format code follows the color, because a Minecraft color code
			// clears any formatting set before it.
			msg = ChatFormatColor + color + ChatColor.translateAlternateColorCodes('&', msg);
		} else if (amplifier.equals("2")) {
			msg = ChatFormatColor + color + ChatColor.ITALIC + ChatColor.translateAlternateColorCodes('&', msg);
		} else if (amplifier.equals("3")) {
			msg = ChatFormatColor + color + ChatColor.BOLD + ChatColor.translateAlternateColorCodes('&', msg);
		} else if (amplifier.equals("4")) {
			msg = ChatFormatColor + color + ChatColor.MAGIC + ChatColor.translateAlternateColorCodes('&', msg);
		} else if (amplifier.equals("5")) {
			msg = ChatFormatColor + color + ChatColor.UNDERLINE + ChatColor.translateAlternateColorCodes('&', msg);
		} else if (amplifier.equals("6")) {
			msg = ChatFormatColor + color + ChatColor.STRIKETHROUGH + ChatColor.translateAlternateColorCodes('&', msg);

		}

		// This runs for every amplifier value, so masked codes are restored even when no branch
		// matched and the text was left untranslated.
		msg = msg.replaceAll("ChatSymbolSign", "&");

		return msg;
	}

	public static String rainbow(String s) {

		StringBuilder b = new StringBuilder();
		// The seven colors repeat in this order; every character, spaces included, takes the next
		// one.
		ChatColor[] ch = new ChatColor[] { ChatColor.RED, ChatColor.GOLD, ChatColor.YELLOW, ChatColor.GREEN,
				ChatColor.BLUE, ChatColor.AQUA, ChatColor.LIGHT_PURPLE };
		int i = 0;
		for (char c : s.toCharArray()) {
			b.append(ch[i]).append(c);
			i++;
			// Wraps the index back to 0 after the seventh color, so the eighth character is red
			// again.
			i = ((i + ch.length) % ch.length);
		}
		// Each character gains a two-character color code, so "Hi" becomes six characters.
		return b.toString();
	}

	/**
	 * Masks each code from 0 to 9 and a to f that the player lacks permission for by rewriting
	 * "&x" to "ChatSymbolSignx", which the '&' translation ignores. Letter codes are matched in
	 * either case, as the translation accepts both.
	 */
	public static String translate(Player pl, String msg) {
	
		
		if(msg.toLowerCase().contains("&a")) {
			if(!pl.hasPermission(ConfigVariables.InventoryGUIa)) {
				msg = msg.replaceAll("&([aA])", "ChatSymbolSign$1");
			}
			
		}
		if(msg.toLowerCase().contains("&b")) {
			if(!pl.hasPermission(ConfigVariables.InventoryGUIb)) {
				msg = msg.replaceAll("&([bB])", "ChatSymbolSign$1");
			}
		}
		if(msg.toLowerCase().contains("&c")) {
			if(!pl.hasPermission(ConfigVariables.InventoryGUIc)) {
				msg = msg.replaceAll("&([cC])", "ChatSymbolSign$1");
			}
		}
		if(msg.toLowerCase().contains("&d")) {
			if(!pl.hasPermission(ConfigVariables.InventoryGUId)) {
				msg = msg.replaceAll("&([dD])", "ChatSymbolSign$1");
			}
		}
		if(msg.toLowerCase().contains("&e")) {
			if(!pl.hasPermission(ConfigVariables.InventoryGUIe)) {
				msg = msg.replaceAll("&([eE])", "ChatSymbolSign$1");
			}
		}
		if(msg.toLowerCase().contains("&f")) {
			if(!pl.hasPermission(ConfigVariables.InventoryGUIf)) {
				msg = msg.replaceAll("&([fF])", "ChatSymbolSign$1");
			}
		}
		
		// Digits have no case, so a plain contains check is enough here.
		if(msg.contains("&0")) {
			if(!pl.hasPermission(ConfigVariables.InventoryGUI0)) {
				msg = msg.replaceAll("&0", "ChatSymbolSign0");
			}
		}
		if(msg.contains("&1")) {
			if(!pl.hasPermission(ConfigVariables.InventoryGUI1)) {
				msg = msg.replaceAll("&1", "ChatSymbolSign1");
			}
		}
		if(msg.contains("&2")) {
			if(!pl.hasPermission(ConfigVariables.InventoryGUI2)){
				msg = msg.replaceAll("&2", "ChatSymbolSign2");
			}
		}
		if(msg.contains("&3")) {
			if(!pl.hasPermission(ConfigVariables.InventoryGUI3)) {
				msg = msg.replaceAll("&3", "ChatSymbolSign3");
			}
		}
		
		if(msg.contains("&4")) {
			if(!pl.hasPermission(ConfigVariables.InventoryGUI4)) {
				msg = msg.replaceAll("&4", "ChatSymbolSign4");
			}
		}
		
		if(msg.contains("&5")) {
			if(!pl.hasPermission(ConfigVariables.InventoryGUI5)) {
				msg = msg.replaceAll("&5", "ChatSymbolSign5");
			}
		}
		
		if(msg.contains("&6")) {
			if(!pl.hasPermission(ConfigVariables.InventoryGUI6)) {
				msg = msg.replaceAll("&6", "ChatSymbolSign6");
			}
		}
		
		if(msg.contains("&7")) {
			if(!pl.hasPermission(ConfigVariables.InventoryGUI7)) {
				msg = msg.replaceAll("&7", "ChatSymbolSign7");
			}
		}
		
		if(msg.contains("&8")) {
			if(!pl.hasPermission(ConfigVariables.InventoryGUI8)) {
				msg = msg.replaceAll("&8", "ChatSymbolSign8");
			}
		}
		
		if(msg.contains("&9")) {
			if(!pl.hasPermission(ConfigVariables.InventoryGUI9)) {
				msg = msg.replaceAll("&9", "ChatSymbolSign9");
			}
		}

	
		return msg;
	}

	public static String changeToColorCode(Player pl, String msg) {
		ChatColor finalColor = ChatColor.WHITE;

		ChatColor amplifierColor = null;

		// load must run before the reads below, because both reads use the shared
		// PlayerConfig.config that it fills.
		PlayerConfig.load(pl);
		String color = PlayerConfig.config.getString("stats.chatColor");

		// Values "1" to "16" pick a color; any other value except "17" keeps the white default.
		if (color.equals("1")) {
			finalColor = ChatColor.WHITE;
		} else if (color.equals("2")) {
			finalColor = ChatColor.YELLOW;
		} else if (color.equals("3")) {
			finalColor = ChatColor.LIGHT_PURPLE;
		} else if (color.equals("4")) {
			finalColor = ChatColor.RED;
		} else if (color.equals("5")) {
			finalColor = ChatColor.AQUA;
		} else if (color.equals("6")) {
			finalColor = ChatColor.GREEN;
		} else if (color.equals("7")) {
			finalColor = ChatColor.BLACK;
		} else if (color.equals("8")) {
			finalColor = ChatColor.BLUE;
		} else if (color.equals("9")) {
			finalColor = ChatColor.DARK_GRAY;
		} else if (color.equals("10")) {
			finalColor = ChatColor.GRAY;
		} else if (color.equals("11")) {
			finalColor = ChatColor.GOLD;
		} else if (color.equals("12")) {
			finalColor = ChatColor.DARK_PURPLE;
		} else if (color.equals("13")) {
			finalColor = ChatColor.DARK_RED;
		} else if (color.equals("14")) {
			finalColor = ChatColor.DARK_AQUA;
		} else if (color.equals("15")) {
			finalColor = ChatColor.DARK_GREEN;
		} else if (color.equals("16")) {
			finalColor = ChatColor.DARK_BLUE;
		} else if (color.equals("17")) {
			// Rainbow returns at once, so no amplifier is applied to it.
			return rainbow(msg);
		}

		String amplifier = PlayerConfig.config.getString("stats.amplifier");

		// Amplifier "1" means color only; "2" to "6" add one format code after the color.
		if (amplifier.equals("1")) {
			return finalColor + msg;

		} else if (amplifier.equals("2")) {
			amplifierColor = ChatColor.ITALIC;
		} else if (amplifier.equals("3")) {
			amplifierColor = ChatColor.BOLD;
		} else if (amplifier.equals("4")) {
			amplifierColor = ChatColor.MAGIC;
		} else if (amplifier.equals("5")) {
			amplifierColor = ChatColor.UNDERLINE;
		} else if (amplifier.equals("6")) {
			amplifierColor = ChatColor.STRIKETHROUGH;
		}

		// Example: chatColor "4" and amplifier "3" give RED, then BOLD, then the text.
		return finalColor.toString() + amplifierColor + msg;
	}
}
