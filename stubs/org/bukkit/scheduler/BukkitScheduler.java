// Stand-in for Bukkit's scheduler: tasks run on virtual ticks that the console host advances.
// Async tasks run in tick order like the sync ones, each on its own thread that the tick waits for.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private static class Task {
		Runnable runnable;
		long next, period;
		boolean async;
	}

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int lastId;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return schedule(task, delay, 0, false);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period, false);
	}

	public int scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return schedule(task, delay, 0, true);
	}

	public int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period, true);
	}

	private int schedule(Runnable runnable, long delay, long period, boolean async) {
		Task task = new Task();
		task.runnable = runnable;
		task.next = currentTick + Math.max(delay, 1);
		task.period = period;
		task.async = async;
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
					if (task.async) {
						runOnOwnThread(task.runnable);
					} else {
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

	/** Runs the task on a new thread and waits for it; an uncaught failure is reported by the thread. */
	public static void runOnOwnThread(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.start();
		try {
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
