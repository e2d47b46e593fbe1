/*
 * Gives every joining player the wardrobe chest in hotbar slot 8, named exactly as
 * PlayerInteractListener expects, and replaces whatever that slot held before.
 */
package de.norrono.youtube.gadrobe.listener;

import de.norrono.youtube.gadrobe.utils.ItemCreator;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        p.getInventory().setItem(8, ItemCreator.createItem(Material.CHEST, "§8» §cGadrobe", 0, 1));
    }

}
