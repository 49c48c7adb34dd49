// Stand-in for Bukkit's scheduler: a task runs once the server has been advanced that many ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private long currentTick;
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final List<Long> dueTicks = new ArrayList<Long>();

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(task);
		dueTicks.add(currentTick + Math.max(1, delay));
		return tasks.size();
	}

	/** Moves the server on by the ticks given, running each task whose tick has come. */
	public void advance(long ticks) {
		for (long end = currentTick + ticks; currentTick < end;) {
			currentTick++;
			for (int i = 0; i < tasks.size(); i++) {
				if (dueTicks.get(i) <= currentTick) {
					dueTicks.remove(i);
					tasks.remove(i--).run();
				}
			}
		}
	}
}
