// Stand-in for a Bukkit player: a name, an offline-mode UUID, a place in "world", permissions and an op flag.
// It keeps and prints what it is sent.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	public final Set<String> permissions = new HashSet<>();
	public final List<String> received = new ArrayList<>();
	public boolean op;
	private final String name;
	private final UUID uuid;
	private Location location = new Location(new World("world"), 0, 64, 0);
	private Inventory openInventory;

	public Player(String name) {
		this.name = name;
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public void teleport(Location to) {
		location = to.clone();
	}

	/**
	 * Op grants every node here; in Bukkit op only grants nodes whose default covers ops.
	 */
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public void sendMessage(String message) {
		received.add(message);
		Bukkit.getServer().print(name + " <- " + message);
	}

	/**
	 * Recorded as a chat line, unlike Bukkit, which shows a title and not a message.
	 */
	public void sendTitle(String title, String subtitle) {
		sendMessage("[title] " + title + " [subtitle] " + subtitle);
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		Bukkit.checkPrimaryThread("inventory open");
		openInventory = inventory;
		sendMessage("[opened] " + inventory.getTitle());
	}

	public void closeInventory() {
		sendMessage("[closed] " + openInventory.getTitle());
		openInventory = null;
	}
}
