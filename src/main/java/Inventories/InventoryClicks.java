/*
 * Handles clicks in the plugin's three menus, recognising each menu by its title. In the inspect
 * menu a click runs a moderation command as the clicker against the player named in the title. In
 * the colour and style menus a click checks that slot's permission and stores slot + 1 in the
 * player's file. Every click in these menus is cancelled so that no item can be taken.
 */
package Inventories;

import Events.ChatEvent;

import FileManagment.PlayerConfig;

import Mechanics.ConfigVariables;

import me.SOLVATRO.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClicks implements Listener {

	/**
	 * The permission for each slot of the colour GUI, by the code character of its colour.
	 */
	String[] colorPermissions = {ConfigVariables.InventoryGUIf, ConfigVariables.InventoryGUIe, ConfigVariables.InventoryGUId,
			ConfigVariables.InventoryGUIc, ConfigVariables.InventoryGUIb, ConfigVariables.InventoryGUIa, ConfigVariables.InventoryGUI0,
			ConfigVariables.InventoryGUI9, ConfigVariables.InventoryGUI8, ConfigVariables.InventoryGUI7, ConfigVariables.InventoryGUI6,
			ConfigVariables.InventoryGUI5, ConfigVariables.InventoryGUI4, ConfigVariables.InventoryGUI3, ConfigVariables.InventoryGUI2,
			ConfigVariables.InventoryGUI1, ConfigVariables.InventoryGUIRainbow};
	/**
	 * Plain (amplifier 1) needs no permission.
	 */
	String[] amplifierPermissions = {null, ConfigVariables.italicPermission, ConfigVariables.boldPermission,
			ConfigVariables.magicPermission, ConfigVariables.underlinePermission, ConfigVariables.strikethroughPermission};

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// The title is the only thing that tells these menus apart from other inventories.
		String title = e.getInventory().getTitle();
		boolean colorGUI = title.equals(Inventorys.colorTitle);
		// startsWith is used because the inspected player's name is appended to this prefix.
		boolean inspectGUI = title.startsWith(Inventorys.inspectTitle);
		if(!colorGUI && !inspectGUI && !title.equals(Inventorys.amplifierTitle)) {
			return;
		}
		// No item may be taken out of these menus.
		e.setCancelled(true);
		// Clicks on empty slots are still cancelled but do nothing else.
		if(e.getCurrentItem() == null) {
			return;
		}
		Player pl = (Player) e.getWhoClicked();
		int slot = e.getSlot();
		if(inspectGUI) {
			// The index follows Inventorys.inspectActions: 0 kick, 1 ban, 2 ban IP, 3 mute.
			// %player% becomes the title minus the prefix, so "Inspect: " followed by a name gives
			// that name. The command runs as the clicker, so their own permissions for it apply.
			String[] commands = {Main.kickCmd, Main.banCmd, Main.banIPCmd, Main.muteCmd};
			Bukkit.dispatchCommand(pl, commands[slot].replace("%player%", title.substring(Inventorys.inspectTitle.length())));
			pl.closeInventory();
			return;
		}
		// Amplifier slot 0 (Plain) has a null permission and is always allowed.
		String permission = colorGUI ? colorPermissions[slot] : amplifierPermissions[slot];
		if(permission != null && !pl.hasPermission(permission)) {
			pl.sendMessage(ConfigVariables.ErrorMsg);
			return;
		}
		PlayerConfig.load(pl);
		// The stored value is a string one above the slot; for example, colour slot 3 stores "4",
		// which is red.
		PlayerConfig.get().set(colorGUI ? "stats.chatColor" : "stats.amplifier", String.valueOf(slot + 1));
		PlayerConfig.save();
		if(colorGUI) {
			// Slot 16 (rainbow) lies past the end of the colour array, so its title uses red.
			ChatEvent.sendTitle(pl, slot < Inventorys.colors.length ? Inventorys.colors[slot] : ChatColor.RED);
		} else {
			pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7You selected &b" + Inventorys.amplifierNames[slot]));
		}
		pl.closeInventory();
	}
}
