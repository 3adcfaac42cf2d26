/*
 * Forwards every player-interact event it receives to the plugin's onPlayerInteractEx, so item
 * clicks are handled by the plugin.
 */
package torlalix.spamcommand;

import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;

public class SCPlayerListener extends PlayerListener {

    public static SpamCommand plugin;

    public SCPlayerListener(SpamCommand instance) {
        plugin = instance;
    }
    
    @Override
    public void onPlayerInteract(PlayerInteractEvent event) {
        plugin.onPlayerInteractEx(event);
    }
}
