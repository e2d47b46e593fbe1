// Stand-in for the Bukkit server API: a human in the world, as an inventory click names it.
package org.bukkit.entity;

public interface HumanEntity {
}
