// Stand-in for Bukkit's ItemMeta: the item's display name.
package org.bukkit.inventory.meta;

public class ItemMeta {
	private String displayName;

	public void setDisplayName(String name) {
		displayName = name;
	}
}
