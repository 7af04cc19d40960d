// Stand-in for HolographicDisplays' Hologram: keeps its lines and location until deleted.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.List;

import com.gmail.filoghost.holographicdisplays.api.line.HologramLine;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * Only records lines and a location; unlike HolographicDisplays, nothing is ever shown to players.
 */
public class Hologram {
	private final List<HologramLine> lines = new ArrayList<>();
	private Location location;

	Hologram(Location location) {
		this.location = location;
	}

	public TextLine appendTextLine(String text) {
		TextLine line = new TextLine(text);
		lines.add(line);
		return line;
	}

	public HologramLine getLine(int index) {
		return lines.get(index);
	}

	public void clearLines() {
		lines.clear();
	}

	public void teleport(Location to) {
		Bukkit.checkPrimaryThread("hologram teleport");
		location = to.clone();
	}

	public void delete() {
		Bukkit.checkPrimaryThread("hologram delete");
		HologramsAPI.live.values().forEach(holograms -> holograms.remove(this));
	}

	@Override
	public String toString() {
		return location + " " + lines;
	}
}
