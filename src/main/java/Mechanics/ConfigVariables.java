/*
 * Loads chat messages and permission nodes into static fields when the class is first initialized.
 * The messages come from the plugin config (Main.instance.getConfig()) and the nodes from the file
 * returned by Permissions.getFile(). Both sources must be ready before any code first touches this
 * class, because every value is read in a static initializer. Messages and the staff chat format
 * get their '&' codes turned into colors here. Permission nodes stay plain strings and are checked
 * elsewhere; for example, ProcessChat.translate gates each color code on one of the InventoryGUI
 * fields.
 */
package Mechanics;

import FileManagment.Permissions;

import me.SOLVATRO.Main;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;

public class ConfigVariables {
	/**
	 * Static fields initialize in source order, so this raw value must stay above ErrorMsg, which
	 * reads it.
	 */
	static String ErrorMsgRaw = Main.instance.getConfig().getString("Messages.NoPermissions");
	public static String ErrorMsg = ChatColor.translateAlternateColorCodes('&', ErrorMsgRaw);
	public static String PlayersOnly = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Messages.PlayersOnly"));
	/**
	 * getString returns null when a key is missing, so an absent entry in the permissions file
	 * leaves the matching field null.
	 */
	public static String ColorPerm = Permissions.getFile().getString("Permissions.useColor");
	public static String ClearPerm = Permissions.getFile().getString("Permissions.chatClear");
	public static String StaffChat = Permissions.getFile().getString("Permissions.staffChat");
	/**
	 * Like ErrorMsgRaw, this must stay declared above the field that translates it.
	 */
	static String StaffChatFormatRaw = Main.instance.getConfig().getString("Format.StaffChat");
	public static String StaffChatFormat = ChatColor.translateAlternateColorCodes('&', StaffChatFormatRaw);
	public static String InventoryGUIPerm = Permissions.getFile().getString("GUI-Permissions.openColor");
	public static String AmplifierInventoryGUIPerm = Permissions.getFile().getString("GUI-Permissions.openAmplifier");
	static String ClearGUIPerm = Permissions.getFile().getString("Chat-Clear-GUI-Name");
	public static String InventoryGUIStar = Permissions.getFile().getString("GUI-Permissions.openAllInventorys");
	/**
	 * There is one node per color code: InventoryGUI1 gates &1, InventoryGUIa gates &a, and so on
	 * through 0 to 9 and a to f, as checked in ProcessChat.translate.
	 */
	public static String InventoryGUI1 = Permissions.getFile().getString("ColorPermissions.1");
	public static String InventoryGUI2 = Permissions.getFile().getString("ColorPermissions.2");
	public static String InventoryGUI3 = Permissions.getFile().getString("ColorPermissions.3");
	public static String InventoryGUI4 = Permissions.getFile().getString("ColorPermissions.4");
	public static String InventoryGUI5 = Permissions.getFile().getString("ColorPermissions.5");
	public static String InventoryGUI6 = Permissions.getFile().getString("ColorPermissions.6");
	public static String InventoryGUI7 = Permissions.getFile().getString("ColorPermissions.7");
	public static String InventoryGUI8 = Permissions.getFile().getString("ColorPermissions.8");
	public static String InventoryGUI9 = Permissions.getFile().getString("ColorPermissions.9");
	public static String InventoryGUI0 = Permissions.getFile().getString("ColorPermissions.0");
	public static String InventoryGUIa = Permissions.getFile().getString("ColorPermissions.a");
	public static String InventoryGUIb = Permissions.getFile().getString("ColorPermissions.b");
	public static String InventoryGUIc = Permissions.getFile().getString("ColorPermissions.c");
	public static String InventoryGUId = Permissions.getFile().getString("ColorPermissions.d");
	public static String InventoryGUIe = Permissions.getFile().getString("ColorPermissions.e");
	public static String InventoryGUIf = Permissions.getFile().getString("ColorPermissions.f");
	public static String InventoryGUIRainbow = Permissions.getFile().getString("ColorPermissions.Rainbow");
	/**
	 * Reads the same key as AmplifierInventoryGUIPerm, so both fields hold the same node.
	 */
	public static String ChatAmplifierPermission = Permissions.getFile().getString("GUI-Permissions.openAmplifier");

	public static String useGrammarPermission = Permissions.getFile().getString("Permissions.useGrammar");
	public static String useHolograms = Permissions.getFile().getString("Permissions.useHolograms");

	/**
	 * Nodes for the five text formats, in the same order as amplifier values 2 to 6 in
	 * ProcessChat: italic, bold, magic, underline, strikethrough.
	 */
	public static String italicPermission = Permissions.getFile().getString("AmplifierPermissions.Italic");
	public static String boldPermission = Permissions.getFile().getString("AmplifierPermissions.Bold");
	public static String magicPermission = Permissions.getFile().getString("AmplifierPermissions.Magic");
	public static String underlinePermission = Permissions.getFile().getString("AmplifierPermissions.Underline");
	public static String strikethroughPermission = Permissions.getFile().getString("AmplifierPermissions.Strikethrough");

	/**
	 * Read with getItemStack, so the config entry must be a serialized item; unlike most fields
	 * here, it is package-private.
	 */
	static ItemStack ColorGUIBlock = Main.instance.getConfig().getItemStack("Color-GUI-Materials");
	public static String ClearSelfPerm = Permissions.getFile().getString("Permissions.clearOwnChat");
	public static String ClearAllPerm = Permissions.getFile().getString("Permissions.clearGlobalChat");
	
}
