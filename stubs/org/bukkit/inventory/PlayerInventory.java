// Stand-in for the Bukkit server API: a player's 36 slots and the four worn armour pieces.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    private final ItemStack[] armour = new ItemStack[4];

    public PlayerInventory() {
        super(36, "Inventory");
    }

    public ItemStack getHelmet() {
        return armour[0];
    }

    public void setHelmet(ItemStack item) {
        armour[0] = item;
    }

    public ItemStack getChestplate() {
        return armour[1];
    }

    public void setChestplate(ItemStack item) {
        armour[1] = item;
    }

    public ItemStack getLeggings() {
        return armour[2];
    }

    public void setLeggings(ItemStack item) {
        armour[2] = item;
    }

    public ItemStack getBoots() {
        return armour[3];
    }

    public void setBoots(ItemStack item) {
        armour[3] = item;
    }
}
