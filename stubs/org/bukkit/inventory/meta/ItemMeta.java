// Stand-in for the Bukkit server API: an item's meta, here its display name.
package org.bukkit.inventory.meta;

public class ItemMeta {

    private String displayName;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }
}
