// Stand-in for the Bukkit server API: an online player. What the player would see is printed as
// "[Name] text", and each message is kept.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements HumanEntity, CommandSender, InventoryHolder {

    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final Location location = new Location();
    private Inventory openInventory;
    private ItemStack cursor;
    private int heldSlot;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        print(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    /** Grants a permission node, as a permissions plug-in does. */
    public void grant(String node) {
        permissions.add(node.toLowerCase());
    }

    /** Node names match ignoring case; a wildcard node is a name like any other. */
    @Override
    public boolean hasPermission(String node) {
        return permissions.contains(node.toLowerCase());
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void setHeldSlot(int slot) {
        heldSlot = slot;
    }

    public ItemStack getItemInHand() {
        return inventory.getItem(heldSlot);
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItem(heldSlot, item);
    }

    public ItemStack getItemOnCursor() {
        return cursor;
    }

    public void setItemOnCursor(ItemStack item) {
        cursor = item;
    }

    public Location getLocation() {
        return location;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("sound " + sound);
    }

    /** The inventory shown above the player's own, or null while none is open. */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        print("opened " + inventory.getName());
    }

    public void closeInventory() {
        if (openInventory != null) {
            print("closed " + openInventory.getName());
            openInventory = null;
        }
    }

    /** Prints what the player would see, as "[Name] text". */
    public void print(String text) {
        System.out.println("[" + name + "] " + text);
    }
}
