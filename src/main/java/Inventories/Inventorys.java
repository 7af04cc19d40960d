/*
 * Builds the colour, style and inspect menus, and holds the titles and tables that InventoryClicks
 * uses to read clicks. The index of each array entry is its menu slot, and a stored value is slot
 * + 1. inspectActions must stay in the same order as the command list in InventoryClicks.
 */
package Inventories;

import Mechanics.ProcessChat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Inventorys {

	/**
	 * InventoryClicks compares open titles against these three strings, so changing one here
	 * changes which menu is recognised.
	 */
	public static String colorTitle = ChatColor.translateAlternateColorCodes('&', "&8Pick your ChatColor");
	public static String amplifierTitle = ChatColor.translateAlternateColorCodes('&', "&8Pick your ChatAmplifier");
	public static String inspectTitle = ChatColor.translateAlternateColorCodes('&', "&8Inspect: ");

	/**
	 * Slot n holds the colour that stats.chatColor n + 1 stands for in ChatEvent; slot 16 is
	 * rainbow (17).
	 */
	public static ChatColor[] colors = {ChatColor.WHITE, ChatColor.YELLOW, ChatColor.LIGHT_PURPLE, ChatColor.RED, ChatColor.AQUA,
			ChatColor.GREEN, ChatColor.BLACK, ChatColor.BLUE, ChatColor.DARK_GRAY, ChatColor.GRAY, ChatColor.GOLD, ChatColor.DARK_PURPLE,
			ChatColor.DARK_RED, ChatColor.DARK_AQUA, ChatColor.DARK_GREEN, ChatColor.DARK_BLUE};
	/**
	 * Slot n holds stats.amplifier n + 1, the styles ProcessChat applies.
	 */
	public static ChatColor[] amplifiers = {ChatColor.RESET, ChatColor.ITALIC, ChatColor.BOLD, ChatColor.MAGIC, ChatColor.UNDERLINE, ChatColor.STRIKETHROUGH};
	/**
	 * Parallel to amplifiers and used for both the item names and the confirmation message.
	 */
	public static String[] amplifierNames = {"Plain", "Italic", "Bold", "Magic", "Underline", "Strikethrough"};
	/**
	 * Order must match the kick, ban, ban IP and mute commands that InventoryClicks picks by slot.
	 */
	static String[] inspectActions = {"&cKick", "&4Ban", "&4Ban IP", "&6Mute"};

	public static Inventory makeColorGUI(Player pl) {
		// Inventory sizes are multiples of 9; two rows fit the 16 colours plus rainbow.
		Inventory inv = Bukkit.createInventory(null, 18, colorTitle);
		for(int slot = 0; slot < colors.length; slot++) {
			// Each name starts with its own colour code, so it is shown in that colour.
			inv.setItem(slot, item(Material.WOOL, colors[slot] + colors[slot].name()));
		}
		// Rainbow takes slot colors.length, which is 16, so it stores "17".
		inv.setItem(colors.length, item(Material.WOOL, ProcessChat.rainbow("RAINBOW")));
		return inv;
	}

	public static Inventory makeAmplifierGUI() {
		// One row of 9 slots holds the six styles, leaving three empty.
		Inventory inv = Bukkit.createInventory(null, 9, amplifierTitle);
		for(int slot = 0; slot < amplifiers.length; slot++) {
			// White comes first, then the style code, so each name shows in its own style; RESET
			// leaves Plain unstyled.
			inv.setItem(slot, item(Material.PAPER, ChatColor.WHITE.toString() + amplifiers[slot] + amplifierNames[slot]));
		}
		return inv;
	}

	/**
	 * The target's name ends the title, so a click knows whom it is for.
	 */
	public static Inventory makeInspectGUI(Player target) {
		// The title changes with each target, which is why clicks match it by prefix.
		Inventory inv = Bukkit.createInventory(null, 9, inspectTitle + target.getName());
		for(int slot = 0; slot < inspectActions.length; slot++) {
			inv.setItem(slot, item(Material.PAPER, ChatColor.translateAlternateColorCodes('&', inspectActions[slot])));
		}
		return inv;
	}

	/**
	 * Gives a single item of the material a display name.
	 */
	static ItemStack item(Material material, String name) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
}
