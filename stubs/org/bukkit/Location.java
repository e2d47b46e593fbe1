// Stand-in for the Bukkit server API: a place in the world. The stand-in server has no world, so
// a location holds no coordinates.
package org.bukkit;

public class Location {
}
