// Stands in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final Server server;
	public Player(Server server, String name) {
		super(name);
		this.server = server;
	}
	public void chat(String message) {
		// Text without a leading slash is dropped here, while Bukkit broadcasts it as chat.
		if (message.startsWith("/"))
			server.dispatchCommand(this, message.substring(1));
	}
}
