// Stand-in for the Bukkit server API: whatever an inventory belongs to.
package org.bukkit.inventory;

public interface InventoryHolder {
}
