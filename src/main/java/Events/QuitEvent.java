/*
 * When a player quits, deletes that player's hologram and removes their entries from
 * HolographicProcessor's shared maps, which are keyed by player name. This only happens when
 * holograms are enabled in settings and HolographicDisplays is running.
 */
package Events;

import FileManagment.Settings;

import Mechanics.HolographicProcessor;

import com.gmail.filoghost.holographicdisplays.api.Hologram;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitEvent implements Listener {

    @EventHandler
    public void OnQuit(PlayerQuitEvent e) {

        if (Settings.getFile().getBoolean("Use-Holograms")&&Bukkit.getPluginManager().isPluginEnabled("HolographicDisplays")) {

            Player pl = e.getPlayer();
            String name = pl.getName();
            
            // Both maps are cleared by name, so neither keeps an entry for the deleted hologram.
            if (HolographicProcessor.allHolograms.containsKey(name)) {

                Hologram hologram = HolographicProcessor.allHolograms.get(pl.getName());
                hologram.delete();
                HolographicProcessor.allHolograms.remove(name);
                HolographicProcessor.remainingHologramTime.remove(name);

            }
        }
    }
}
