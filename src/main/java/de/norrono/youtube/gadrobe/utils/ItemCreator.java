/*
 * Builds a named ItemStack. The final stack size is always amount, because setAmount runs after
 * construction, and the edited meta takes effect only once it is written back with setItemMeta.
 */
package de.norrono.youtube.gadrobe.utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemCreator {

    public static ItemStack createItem(Material material, String name, int id, int amount){
        ItemStack item = new ItemStack(material, id);
        ItemMeta meta = item.getItemMeta();
        item.setAmount(amount);
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
}
