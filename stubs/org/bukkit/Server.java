// Stands in for the Bukkit server: its console start loads the plug-in.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new HashMap<>();
	private JavaPlugin plugin;
	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server();
		server.start();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine())
			server.console(input.nextLine());
		server.scheduler.cancelTasks(server.plugin);
		server.plugin.onDisable();
	}
	public void start() throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.initialize(this, description);
		plugin.onEnable();
	}
	public synchronized void console(String line) {
		String[] words = line.split(" ", 2);
		if (line.startsWith("/"))
			dispatchCommand(new CommandSender("CONSOLE"), line.substring(1));
		else if (words[0].equals("op"))
			player(words[1]).setOp(true);
		else if (words[1].startsWith("click "))
			pluginManager.callEvent(new PlayerInteractEvent(player(words[0]), new ItemStack(Integer.parseInt(words[1].substring(6)))));
		else
			player(words[0]).chat(words[1]);
	}
	private Player player(String name) {
		return players.computeIfAbsent(name, key -> new Player(this, key));
	}
	public void dispatchCommand(CommandSender sender, String commandLine) {
		// Logs every dispatch, console included, whereas Bukkit writes this line when a player
		// issues a command, not inside dispatchCommand.
		Logger.getLogger("Minecraft").info(sender.getName() + " issued server command: /" + commandLine);
		String[] words = commandLine.split(" ");
		// Only the one plug-in's description supplies commands, so built-ins such as tp or say get
		// Unknown command here, unlike a real server.
		Map<?, ?> command = (Map<?, ?>) plugin.getDescription().getCommands().get(words[0]);
		if (command == null)
			sender.sendMessage("Unknown command");
		else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(String.valueOf(command.get("usage")).replace("<command>", words[0]));
	}
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
