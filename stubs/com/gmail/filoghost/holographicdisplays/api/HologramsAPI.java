// Stand-in for HolographicDisplays' HologramsAPI: creates holograms and lists each plugin's live ones.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class HologramsAPI {
	static final Map<Plugin, List<Hologram>> live = new HashMap<>();

	/**
	 * A null plugin is accepted here, unlike HolographicDisplays, which rejects it.
	 */
	public static Hologram createHologram(Plugin plugin, Location location) {
		Bukkit.checkPrimaryThread("hologram creation");
		Hologram hologram = new Hologram(location.clone());
		getHolograms(plugin).add(hologram);
		return hologram;
	}

	public static List<Hologram> getHolograms(Plugin plugin) {
		return live.computeIfAbsent(plugin, key -> new ArrayList<>());
	}
}
