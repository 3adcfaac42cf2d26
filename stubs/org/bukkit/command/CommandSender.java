// Stands in for the Bukkit API.
package org.bukkit.command;

public class CommandSender {
	private final String name;
	private boolean op;
	public CommandSender(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}
	public boolean isOp() {
		return op;
	}
	public void setOp(boolean op) {
		this.op = op;
	}
	public boolean hasPermission(String permission) {
		// Ignores the permission name and answers with op status alone, unlike Bukkit, which
		// checks the named permission.
		return op;
	}
}
