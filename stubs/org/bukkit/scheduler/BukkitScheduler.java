// Stands in for the Bukkit API: the stand-in server runs one plug-in, so its tasks are all on one timer.
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private Timer timer = new Timer(true);
	public synchronized void scheduleAsyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				task.run();
			}
		}, delay * 50, period * 50);
	}
	public synchronized void cancelTasks(JavaPlugin plugin) {
		timer.cancel();
		timer = new Timer(true);
	}
}
