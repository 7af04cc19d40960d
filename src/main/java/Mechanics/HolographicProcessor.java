/*
 * Shows a player's chat message as a floating hologram that follows the player for about 100 ticks
 * and is then deleted. A caller gets a hologram with newHologram, adds text with
 * setNewHologramLine and registers it with addToRemovalTimer. updateHolograms must be running for
 * the countdown to happen. The two static maps, keyed by player name, hold the shared state that
 * depleteHolo walks every tick.
 */
package Mechanics;

import Misc.Emojis;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;

import java.util.HashMap;

import me.SOLVATRO.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class HolographicProcessor {

	/**
	 * Both maps use the player name as key; addToRemovalTimer fills both and cleanUP clears both.
	 */
	public static HashMap<String, Hologram> allHolograms = new HashMap<String, Hologram>();
	public static HashMap<String, Integer> remainingHologramTime = new HashMap<String, Integer>();
	

	/**
	 * Runs every tick on the main thread after a one-tick delay. Each run takes one off every timer,
	 * so the 100 set in addToRemovalTimer lasts about 100 ticks.
	 */
	public void updateHolograms() {
		Main.instance.getLogger().info("Holograms have been enabled");
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.instance, new Runnable() {
			public void run() {
				depleteHolo();
			}
		}, 1, 1);
	}
	
	/**
	 * Reuses the hologram still tracked under the player's name, so a new line goes onto the one
	 * already showing.
	 */
	public Hologram newHologram(Player pl) {
		Hologram hologram = allHolograms.get(pl.getName());
		if(hologram == null) {
			hologram = HologramsAPI.createHologram(Main.instance, pl.getLocation().add(0, 1.5, 0));
		}
		return hologram;
	}
	
	public TextLine getLine(Hologram hologram) {
		return (TextLine) hologram.getLine(0);
	}
	
	public void setNewHologramLine(String msg, Hologram hologram, Player pl) {
		if(msg.length() >= 40) {
			hologram.appendTextLine(ChatColor.translateAlternateColorCodes('&', ProcessChat.changeToColorCode(pl, msg)));
		}
		else {
			hologram.appendTextLine(ChatColor.translateAlternateColorCodes('&', ProcessChat.changeToColorCode(pl, msg)));
		}
	}
	
	void depleteHolo() {
		try {
			if(allHolograms.keySet() != null) {
				// Iterates over a copy of the keys because cleanUP removes entries during the
				// loop.
				for(String name : allHolograms.keySet().toArray(new String[0])) {
					Player pl = Bukkit.getPlayer(name);
					Hologram hologram = allHolograms.get(name);
					if(remainingHologramTime.get(name) != null) {
							int timeLeft = remainingHologramTime.get(name);
							// Trace: a timer of 100 falls to 0 after 100 ticks, and the hologram
							// is removed on tick 101.
							if(timeLeft < 1) {
								cleanUP(name, hologram);
							}
							else {
								Deplete(name, timeLeft, hologram, pl);
							}
					}
				}
			}
			else {
				return;
			}
		}
		catch(Exception e) {
			Main.instance.getLogger().warning("Could not update the holograms: " + e);
		}
		
	}

	public String processPlaceholders(String msg, Player pl) {
		msg = appendMsg(msg);
		msg = Emojis.formatWithEmojis(msg, pl);
		msg = Grammar.process(msg, msg, pl);
		
		return msg;
	}
	
	String appendMsg(String msg) {
		
		// A 45-character message becomes its first 40 characters plus "..."; one of exactly 40
		// characters also gains the "...".
		if(msg.length() >= 40) {
			msg = msg.substring(0, 40) + "...";
		}
		return msg;
	}
	

	public void addToRemovalTimer(Player pl, Hologram hologram) {
		allHolograms.put(pl.getName(), hologram);
		remainingHologramTime.put(pl.getName(), 100);
	}
	

	public void CorrectProcessing(Player pl) {
		pl.sendMessage(ChatColor.RED + "You haven't typed " + ChatColor.DARK_RED + "/DebugMyColorFile" + ChatColor.RED + " after updating, Processing command!");
		Bukkit.dispatchCommand(pl, "debugmycolorfile");
	}
	

	
	void Deplete(String name, int timeLeft, Hologram hologram, Player pl) {
		if(timeLeft >= 1) {
			remainingHologramTime.put(name, timeLeft - 1);
			// Keeps the hologram 2.5 blocks above the player each tick, one block higher than
			// newHologram first places it.
			hologram.teleport(pl.getLocation().add(0, 2.5, 0));
		}
	}
	
	void cleanUP(String name, Hologram hologram) {
		allHolograms.remove(name);
		remainingHologramTime.remove(name);
		
		hologram.delete();
	}
}
