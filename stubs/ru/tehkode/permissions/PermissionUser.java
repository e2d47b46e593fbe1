// Stand-in for PermissionsEx: a player's permissions, granted in memory and seen at once.
package ru.tehkode.permissions;

import org.bukkit.entity.Player;

public class PermissionUser {

    private final Player player;

    public PermissionUser(Player player) {
        this.player = player;
    }

    public void addPermission(String node) {
        player.grant(node);
    }
}
