// Stand-in for Bukkit's Material: the item types the plugin's menus show.
package org.bukkit;

public enum Material {
	WOOL, PAPER
}
