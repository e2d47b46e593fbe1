package de.norrono.youtube.gadrobe.listener;

import de.norrono.youtube.gadrobe.utils.Data;
import de.norrono.youtube.gadrobe.utils.ItemCreator;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Wardrobe menu clicks. A named armour item is equipped when the player has either that set's
 * wildcard node or the node for the single piece.
 */
public class InventoryClickListener implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        // getWhoClicked returns a HumanEntity. The cast expects it to be a Player.
        Player p = (Player) e.getWhoClicked();

        // The menu is recognised only by its title, including the colour code. Any inventory with
        // this exact title is locked, and a title change where the menu is built must be mirrored
        // here.
        if (e.getInventory().getName().equals("§cKleiderschrank")) {
            // The click is cancelled before any check. Clicks on empty slots, unnamed items or
            // denied pieces therefore still cannot move items in or out of the menu.
            e.setCancelled(true);
            // Empty slots and items without meta or a display name stop here, before any
            // getDisplayName call below.
            if (e.getCurrentItem() == null
                    || !e.getCurrentItem().hasItemMeta()
                    || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
                return;
            }

            // Pieces are identified by display name, colour code included. The text must equal the
            // name the menu gives the item, or the click does nothing beyond being cancelled.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§9Leder Helm")) {
                // Either the set wildcard, as granted by the event, or the single-piece node is
                // enough. Both are checked as literal node names.
                if (p.hasPermission("Gadrobe.Leder.*") || p.hasPermission("Gadrobe.Leder.Helm")) {
                    // A fresh item is created each time, so the menu entry stays where it is. The
                    // helmet slot is overwritten and its previous content is not returned to the
                    // inventory.
                    p.getInventory().setHelmet(ItemCreator.createItem(Material.LEATHER_HELMET, "§9Leder Helm", 0, 1));
                    // Closing after equipping limits each menu opening to one piece.
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "Du hast erfolgreich den §9Leder Helm §7angezogen!");
                } else {
                    // When denied, nothing is equipped and the menu stays open.
                    p.sendMessage(Data.noperm);
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§9Leder Brust")) {
                if (p.hasPermission("Gadrobe.Leder.*") || p.hasPermission("Gadrobe.Leder.Brust")) {
                    p.getInventory().setChestplate(ItemCreator.createItem(Material.LEATHER_CHESTPLATE, "§9Leder Brust", 0, 1));
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "Du hast erfolgreich die §9Leder Brust §7angezogen!");
                } else {
                    p.sendMessage(Data.noperm);
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§9Leder Hose")) {
                if (p.hasPermission("Gadrobe.Leder.*") || p.hasPermission("Gadrobe.Leder.Hose")) {
                    p.getInventory().setLeggings(ItemCreator.createItem(Material.LEATHER_LEGGINGS, "§9Leder Hose", 0, 1));
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "Du hast erfolgreich die §9Leder Hose §7angezogen!");
                } else {
                    p.sendMessage(Data.noperm);
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§9Leder Schuhe")) {
                if (p.hasPermission("Gadrobe.Leder.*") || p.hasPermission("Gadrobe.Leder.Schuhe")) {
                    p.getInventory().setBoots(ItemCreator.createItem(Material.LEATHER_BOOTS, "§9Leder Schuhe", 0, 1));
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "Du hast erfolgreich die §9Leder Schuhe §7angezogen!");
                } else {
                    p.sendMessage(Data.noperm);
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Gold Helm")) {
                if (p.hasPermission("Gadrobe.Gold.*") || p.hasPermission("Gadrobe.Gold.Helm")) {
                    p.getInventory().setHelmet(ItemCreator.createItem(Material.GOLD_HELMET, "§6Gold Helm", 0, 1));
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "Du hast erfolgreich den §9Gold Helm §7angezogen!");
                } else {
                    p.sendMessage(Data.noperm);
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Gold Brust")) {
                if (p.hasPermission("Gadrobe.Gold.*") || p.hasPermission("Gadrobe.Gold.Brust")) {
                    p.getInventory().setChestplate(ItemCreator.createItem(Material.GOLD_CHESTPLATE, "§6Gold Brust", 0, 1));
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "Du hast erfolgreich die §9Gold Brust §7angezogen!");
                } else {
                    p.sendMessage(Data.noperm);
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Gold Hose")) {
                if (p.hasPermission("Gadrobe.Gold.*") || p.hasPermission("Gadrobe.Gold.Hose")) {
                    p.getInventory().setLeggings(ItemCreator.createItem(Material.GOLD_LEGGINGS, "§6Gold Hose", 0, 1));
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "Du hast erfolgreich die §9Gold Hose §7angezogen!");
                } else {
                    p.sendMessage(Data.noperm);
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Gold Schuhe")) {
                if (p.hasPermission("Gadrobe.Gold.*") || p.hasPermission("Gadrobe.Gold.Schuhe")) {
                    p.getInventory().setBoots(ItemCreator.createItem(Material.GOLD_BOOTS, "§6Gold Schuhe", 0, 1));
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "Du hast erfolgreich die §9Gold Schuhe §7angezogen!");
                } else {
                    p.sendMessage(Data.noperm);
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§7Eisen Helm")) {
                if (p.hasPermission("Gadrobe.Eisen.*") || p.hasPermission("Gadrobe.Eisen.Helm")) {
                    p.getInventory().setHelmet(ItemCreator.createItem(Material.IRON_HELMET, "§7Eisen Helm", 0, 1));
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "Du hast erfolgreich den §7Eisen Helm §7angezogen!");
                } else {
                    p.sendMessage(Data.noperm);
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§7Eisen Brust")) {
                if (p.hasPermission("Gadrobe.Eisen.*") || p.hasPermission("Gadrobe.Eisen.Brust")) {
                    p.getInventory().setChestplate(ItemCreator.createItem(Material.IRON_CHESTPLATE, "§7Eisen Brust", 0, 1));
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "Du hast erfolgreich die §7Eisen Brust §7angezogen!");
                } else {
                    p.sendMessage(Data.noperm);
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§7Eisen Hose")) {
                if (p.hasPermission("Gadrobe.Eisen.*") || p.hasPermission("Gadrobe.Eisen.Hose")) {
                    p.getInventory().setLeggings(ItemCreator.createItem(Material.IRON_LEGGINGS, "§7Eisen Hose", 0, 1));
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "Du hast erfolgreich die §7Eisen Hose §7angezogen!");
                } else {
                    p.sendMessage(Data.noperm);
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§7Eisen Schuhe")) {
                if (p.hasPermission("Gadrobe.Eisen.*") || p.hasPermission("Gadrobe.Eisen.Schuhe")) {
                    p.getInventory().setBoots(ItemCreator.createItem(Material.IRON_BOOTS, "§7Eisen Schuhe", 0, 1));
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "Du hast erfolgreich die §7Eisen Schuhe §7angezogen!");
                } else {
                    p.sendMessage(Data.noperm);
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§bDiamanten Helm")) {
                if (p.hasPermission("Gadrobe.Dia.*") || p.hasPermission("Gadrobe.Dia.Helm")) {
                    p.getInventory().setHelmet(ItemCreator.createItem(Material.DIAMOND_HELMET, "§bDiamanten Helm", 0, 1));
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "Du hast erfolgreich den §bDiamanten Helm §7angezogen!");
                } else {
                    p.sendMessage(Data.noperm);
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§bDiamanten Brust")) {
                if (p.hasPermission("Gadrobe.Dia.*") || p.hasPermission("Gadrobe.Dia.Brust")) {
                    p.getInventory().setChestplate(ItemCreator.createItem(Material.DIAMOND_CHESTPLATE, "§bDiamanten Brust", 0, 1));
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "Du hast erfolgreich die §bDiamanten Brust §7angezogen!");
                } else {
                    p.sendMessage(Data.noperm);
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§bDiamanten Hose")) {
                if (p.hasPermission("Gadrobe.Dia.*") || p.hasPermission("Gadrobe.Dia.Hose")) {
                    p.getInventory().setLeggings(ItemCreator.createItem(Material.DIAMOND_LEGGINGS, "§bDiamanten Hose", 0, 1));
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "Du hast erfolgreich die §bDiamanten Hose §7angezogen!");
                } else {
                    p.sendMessage(Data.noperm);
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§bDiamanten Schuhe")) {
                if (p.hasPermission("Gadrobe.Dia.*") || p.hasPermission("Gadrobe.Dia.Schuhe")) {
                    p.getInventory().setBoots(ItemCreator.createItem(Material.DIAMOND_BOOTS, "§bDiamanten Schuhe", 0, 1));
                    p.closeInventory();
                    p.sendMessage(Data.prefix + "Du hast erfolgreich die §bDiamanten Schuhe §7angezogen!");
                } else {
                    p.sendMessage(Data.noperm);
                }
            }
        }
    }
}
