// Stands in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent {
	private final Player player;
	private final ItemStack item;
	public PlayerInteractEvent(Player player, ItemStack item) {
		this.player = player;
		this.item = item;
	}
	public Player getPlayer() {
		return player;
	}
	public boolean hasItem() {
		// Treats type id 0 as no item, whereas Bukkit's hasItem checks for a null item.
		return item.getTypeId() != 0;
	}
	public ItemStack getItem() {
		return item;
	}
}
