// Stand-in for the Bukkit server API: the item types the plug-in uses.
package org.bukkit;

public enum Material {
    CHEST,
    LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS,
    GOLD_HELMET, GOLD_CHESTPLATE, GOLD_LEGGINGS, GOLD_BOOTS,
    IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS,
    DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS;

    /** Of these types only the chest can be placed as a block. */
    public boolean isBlock() {
        return this == CHEST;
    }
}
