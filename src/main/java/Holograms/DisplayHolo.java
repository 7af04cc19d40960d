package Holograms;

import Mechanics.ConfigVariables;
import Mechanics.HolographicProcessor;

import com.gmail.filoghost.holographicdisplays.api.Hologram;

import org.bukkit.entity.Player;

public class DisplayHolo extends HolographicProcessor {

	/**
	 * Set when RegisterPlugin creates the processor; null while holograms are off.
	 */
	static DisplayHolo active;

	public DisplayHolo() {
		active = this;
		updateHolograms();
	}

	/**
	 * Shows only the latest message above the player; the removal timer moves it with them and
	 * deletes it after 100 ticks.
	 */
	public static void triggerHolograms(Player pl, String msg) {
		if(active == null || !pl.hasPermission(ConfigVariables.useHolograms)) {
			return;
		}
		Hologram hologram = active.newHologram(pl);
		hologram.clearLines();
		active.setNewHologramLine(active.processPlaceholders(msg, pl), hologram, pl);
		active.addToRemovalTimer(pl, hologram);
	}
}
