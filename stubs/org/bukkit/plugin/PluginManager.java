// Stands in for the Bukkit API.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<PlayerListener> interactListeners = new ArrayList<>();
	public void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, JavaPlugin plugin) {
		// Type, priority and plugin are ignored, and listeners run in registration order, whereas
		// Bukkit orders them by priority.
		interactListeners.add(listener);
	}
	public void callEvent(PlayerInteractEvent event) {
		for (PlayerListener listener : interactListeners)
			listener.onPlayerInteract(event);
	}
}
