/*
 * Lets players bind a command to an item click, or schedule a command to repeat. onEnable
 * registers the listener, which passes interact events to onPlayerInteractEx. onCommand handles
 * three commands: spamcommand stores a per-player string in equippedCommand, settask starts a
 * repeating task that makes the player chat a command, and endtasks cancels this plugin's tasks.
 * The interact handler reads the same map that spamcommand writes.
 */
package torlalix.spamcommand;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class SpamCommand extends JavaPlugin {
    Logger log = Logger.getLogger("Minecraft");
    /**
     * Holds the text run after a leading slash; an empty string means turned off, and entries are
     * only replaced, never removed.
     */
    HashMap<Player, String> equippedCommand = new HashMap<Player, String>();
    /**
     * Built during field initialization, but only registered with the server in onEnable.
     */
    private final SCPlayerListener playerListener = new SCPlayerListener(this);
    BukkitScheduler scheduler;
    
    public void onDisable() {
    }
    
    public void onEnable() {
	    PluginManager pm = getServer().getPluginManager();
        
        // Without this registration, interact events never reach onPlayerInteractEx.
        pm.registerEvent(Event.Type.PLAYER_INTERACT, playerListener, Event.Priority.Normal, this);
        PluginDescriptionFile pdfFile = this.getDescription();
        System.out.println("[" + pdfFile.getName() + "]" + " Version " + pdfFile.getVersion()
                    + " is enabled!" );
    }
    
	/**
	 * Returning false makes the server show usage: non-player senders, an empty spamcommand,
	 * unauthorized or too-short settask, and endtasks with arguments or without permission all end
	 * here.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!(sender instanceof Player))
			return false;
		
		Player player = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("spamcommand")) {
            if (player.hasPermission("spamcommand.spam")) {
                if (args.length <= 0)
                    return false;

                String command = "";

                // Turning it off stores an empty string rather than removing the entry; the
                // interact handler skips that string.
                if (args[0].equalsIgnoreCase("off")
                        || args[0].equalsIgnoreCase("none")) {
                    equippedCommand.put(player, "");
                    player.sendMessage("SpamCommand turned off");
                    return true;
                }
                
                // Joins every argument followed by a space, so the arguments say and hi give "say
                // hi ".
                for (int x = 0; x < args.length; x++) {
                    command += args[x] + " ";
                }

                equippedCommand.put(player, command);

                player.sendMessage("command " + "/" + command + " equipped");
                player.sendMessage("Click with a wooden hoe to use it");
                // The command is stored anyway and runs as "//..." because the interact handler
                // prepends a slash.
                if (command.startsWith("/"))
                {
                    player.sendMessage("[WARNING] Do not put a slash in front of the imput!");
                    player.sendMessage("             Command still enabled! It has a double slash!");
                }
 
            } else {
                player.sendMessage("You do not have permission to use "
                        + cmd.getName());
            }
            return true;
		}
		// Needs a time plus at least one command word, as in settask 5 say hi.
		if (cmd.getName().equalsIgnoreCase("settask") && player.hasPermission("spamcommand.settask")
				&& args.length > 1) {
				long time = 0;
				try
				{
					// Seconds become server ticks at 20 per second: "5" gives 100, and the message
					// below divides back to 5.
					time = Long.valueOf(args[0]) * 20;
				}
				catch(NumberFormatException e)
				{
					player.sendMessage("Invalid time");
					return true;
				}
				String command = "";
				for(int x = 1; x < args.length; x++)
				{
					command += args[x] + " ";
				}
				final String finalCommand = command;
				// Starts after 30 ticks and repeats every time ticks until endtasks; each call
				// adds another task.
				getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){ public void run(){ player.chat("/" + finalCommand); }}, 30, time);
				player.sendMessage("Command /" + finalCommand + " will fire every " + (time / 20) + " seconds");
				if (finalCommand.startsWith("/"))
				{
					player.sendMessage("[WARNING] Command has a double slash! Command still enabled.");
				}
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("endtasks")) {
			if (player.hasPermission("spamcommand.settask")) {
				if(args.length == 0)
				{
					// Cancels every task this plugin scheduled, for all players, not only the
					// sender's.
					getServer().getScheduler().cancelTasks(this);
					player.sendMessage("Stopped all tasks");
					return true;
				}
				player.sendMessage("Do not enter arguments-");
			} else {
				player.sendMessage("You do not have permission to use "
						+ cmd.getName());
			}
		}
		return false;
	}
	public void onPlayerInteractEx(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		// Acts only for a held item with type id 290, and only while the player still has
		// spamcommand.spam.
		if (event.hasItem() && event.getItem().getTypeId() == 290) 
        {	
			if(player.hasPermission("spamcommand.spam"))
			{
				if(equippedCommand.containsKey(player))
				{
					if(equippedCommand.get(player) == "")
						return;
					Level level = log.getLevel();//Silence the server log while the command runs
					log.setLevel(Level.OFF);
					player.chat("/" + equippedCommand.get(player));
					// Restores the earlier level so logging resumes after the chat.
					log.setLevel(level);
				}
			} 
        }
	}
}
