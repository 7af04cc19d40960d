// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * Scheduling one runnable twice is allowed here, unlike Bukkit, which throws
	 * IllegalStateException.
	 */
	public int runTask(Plugin plugin) {
		return runTaskLater(plugin, 0);
	}

	public int runTaskLater(Plugin plugin, long delay) {
		return Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, this, delay);
	}
}
