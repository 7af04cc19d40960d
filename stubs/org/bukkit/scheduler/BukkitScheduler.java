// Stand-in for Bukkit's scheduler: tasks run on virtual ticks that the console host advances.
// Async tasks run on the same thread, in tick order, like the sync ones.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private static class Task {
		Runnable runnable;
		long next, period;
	}

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int lastId;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return schedule(task, delay, 0);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period);
	}

	public int scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return schedule(task, delay, 0);
	}

	public int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period);
	}

	private int schedule(Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.runnable = runnable;
		task.next = currentTick + Math.max(delay, 1);
		task.period = period;
		tasks.add(task);
		return ++lastId;
	}

	/** Advances the clock tick by tick, running each task that is due; a failing task is reported. */
	public void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			currentTick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.next <= currentTick) {
					if (task.period > 0) {
						task.next += task.period;
					} else {
						tasks.remove(task);
					}
					try {
						task.runnable.run();
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
