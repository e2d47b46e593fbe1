/*
 * Opens an armor-selection menu when a player right-clicks while holding the item that
 * PlayerJoinListener puts in hotbar slot 8. The held item is recognised only by its display name,
 * compared with case ignored, whatever the item's material. A player without the Gadrobe.open
 * permission gets the fixed no-permission message instead of the menu.
 */
package de.norrono.youtube.gadrobe.listener;

import de.norrono.youtube.gadrobe.utils.Data;
import de.norrono.youtube.gadrobe.utils.ItemCreator;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class PlayerInteractListener implements Listener {

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e){
        Player p = e.getPlayer();
        // Left clicks and physical actions are ignored, while right clicks both in the air and on
        // a block count.
        if(e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
            // Each check guards the next one: an empty hand, an item without meta or meta without
            // a display name falls through and leaves the event untouched.
            if(p.getItemInHand() != null && p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName() && p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §cGadrobe")){
                // The wardrobe item only opens the menu; it is never placed or used up.
                e.setCancelled(true);
                if(p.hasPermission("Gadrobe.open")){
                    // A new inventory of 36 slots (four rows of nine) is built on every click, so
                    // nothing placed in it carries over between openings.
                    Inventory gadrobe = Bukkit.createInventory(p, 9*4, "§cKleiderschrank");
                    // Slots follow row * 9 + column. Each material takes one column (leather 1,
                    // gold 3, iron 5, diamond 7), and rows 0 to 3 hold helmet, chestplate,
                    // leggings and boots. Slot 28 is 3 * 9 + 1, the leather boots.
                    gadrobe.setItem(1, ItemCreator.createItem(Material.LEATHER_HELMET, "§9Leder Helm", 0, 1));
                    gadrobe.setItem(10, ItemCreator.createItem(Material.LEATHER_CHESTPLATE, "§9Leder Brust", 0, 1));
                    gadrobe.setItem(19, ItemCreator.createItem(Material.LEATHER_LEGGINGS, "§9Leder Hose", 0, 1));
                    gadrobe.setItem(28, ItemCreator.createItem(Material.LEATHER_BOOTS, "§9Leder Schuhe", 0, 1));
                    gadrobe.setItem(3, ItemCreator.createItem(Material.GOLD_HELMET, "§6Gold Helm", 0, 1));
                    gadrobe.setItem(12, ItemCreator.createItem(Material.GOLD_CHESTPLATE, "§6Gold Brust", 0, 1));
                    gadrobe.setItem(21, ItemCreator.createItem(Material.GOLD_LEGGINGS, "§6Gold Hose", 0, 1));
                    gadrobe.setItem(30, ItemCreator.createItem(Material.GOLD_BOOTS, "§6Gold Schuhe", 0, 1));
                    gadrobe.setItem(5, ItemCreator.createItem(Material.IRON_HELMET, "§7Eisen Helm", 0, 1));
                    gadrobe.setItem(14, ItemCreator.createItem(Material.IRON_CHESTPLATE, "§7Eisen Brust", 0, 1));
                    gadrobe.setItem(23, ItemCreator.createItem(Material.IRON_LEGGINGS, "§7Eisen Hose", 0, 1));
                    gadrobe.setItem(32, ItemCreator.createItem(Material.IRON_BOOTS, "§7Eisen Schuhe", 0, 1));
                    gadrobe.setItem(7, ItemCreator.createItem(Material.DIAMOND_HELMET, "§bDiamanten Helm", 0, 1));
                    gadrobe.setItem(16, ItemCreator.createItem(Material.DIAMOND_CHESTPLATE, "§bDiamanten Brust", 0, 1));
                    gadrobe.setItem(25, ItemCreator.createItem(Material.DIAMOND_LEGGINGS, "§bDiamanten Hose", 0, 1));
                    gadrobe.setItem(34, ItemCreator.createItem(Material.DIAMOND_BOOTS, "§bDiamanten Schuhe", 0, 1));
                    p.openInventory(gadrobe);
                }else {
                    p.sendMessage(Data.noperm);
                }
            }
        }
    }

}
