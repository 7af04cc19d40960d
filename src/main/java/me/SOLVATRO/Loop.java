package me.SOLVATRO;

import FileManagment.PlayerConfig;

import Mechanics.HolographicProcessor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Loop {

	/**
	 * Every Auto-Fix-Seconds, repairs the file of each online player that lacks a colour or an
	 * amplifier by running /debugmycolorfile for them.
	 */
	public static void start() {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.instance, new Runnable() {
			public void run() {
				for(Player pl : Bukkit.getOnlinePlayers()) {
					PlayerConfig.load(pl);
					if(PlayerConfig.get().getString("stats.chatColor") == null || PlayerConfig.get().getString("stats.amplifier") == null) {
						new HolographicProcessor().CorrectProcessing(pl);
					}
				}
			}
		}, Main.instance.fixSeconds, Main.instance.fixSeconds);
	}
}
