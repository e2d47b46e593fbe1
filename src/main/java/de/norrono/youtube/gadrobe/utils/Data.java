/*
 * Shared static message texts and counters, plus helpers for the plugin folder and the configured
 * prefix.
 */
package de.norrono.youtube.gadrobe.utils;

import de.norrono.youtube.gadrobe.main.Main;

import java.io.File;

public class Data {

    public static void createFolder() {
        File folder = new File("plugins//Gadrobe");
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    public static String prefix = "§cGadrobe §8» §7";
    /**
     * This is built once from the fixed prefix, so it does not follow the Prefix set in the
     * config.
     */
    public static String noperm = (prefix + "Dafür hast du keine Rechte!");

    public static int scheduler;

    public static String getPrefix() {
        return Main.getInstance().getConfig().getString("Prefix").replaceAll("&", "§");
    }

    public static int countdown = 6;

}
