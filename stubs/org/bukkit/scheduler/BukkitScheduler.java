// Stands in for the Bukkit API: one timer runs the one plug-in's tasks, between console lines.
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private Timer timer = new Timer(true);
	public synchronized void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				synchronized (plugin.getServer()) {
					task.run();
				}
			}
		}, delay * 50, period * 50);
	}
	public synchronized void cancelTasks(JavaPlugin plugin) {
		// Cancels every task, not only this plugin's as Bukkit does.
		timer.cancel();
		timer = new Timer(true);
	}
}
