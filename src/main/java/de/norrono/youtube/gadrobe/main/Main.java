/*
 * Plugin entry point: on enable it stores the singleton and registers the join, interact and click
 * listeners plus the Gadrobe command executor. It then prepares the data folder and the default
 * config.
 */
package de.norrono.youtube.gadrobe.main;

import de.norrono.youtube.gadrobe.commands.Gadrobe;
import de.norrono.youtube.gadrobe.listener.InventoryClickListener;
import de.norrono.youtube.gadrobe.listener.PlayerInteractListener;
import de.norrono.youtube.gadrobe.listener.PlayerJoinListener;
import de.norrono.youtube.gadrobe.utils.Data;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    PluginManager pm = Bukkit.getPluginManager();

    private static Main instance;

    @Override
    public void onEnable() {
        // This is set first so that Main.getInstance, and through it Data.getPrefix, works for any
        // code that runs afterwards.
        instance = this;
        Bukkit.getConsoleSender().sendMessage("§cGadrobe §8> §7Das Plugin wurde aktiviert!");
        register();
        Data.createFolder();
        saveDefaultConfig();
        // Any value other than the exact string true only produces this console notice here.
        if(!getConfig().getString("Event").equals("true")){
            Bukkit.getConsoleSender().sendMessage("§cGadrobe §8> §7Der §cEvent §7Command ist nun §cDeaktiviert§7!");
        }
    }

    @Override
    public void onDisable() {
    }

    public void register(){
        pm.registerEvents(new PlayerJoinListener(), this);
        pm.registerEvents(new PlayerInteractListener(), this);
        pm.registerEvents(new InventoryClickListener(), this);
        // getCommand finds the command only if it is declared in the plugin's plugin.yml.
        getCommand("Gadrobe").setExecutor(new Gadrobe());
    }

    public static Main getInstance(){
        return instance;
    }

}
