// Stand-in for the Bukkit server API: the host that loads the plug-in from plugin.yml, lets
// players join and act, runs commands and ticks, and reads console lines when started with main.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private PluginDescriptionFile description;
    private JavaPlugin plugin;

    /** The new server becomes Bukkit's server, before any plug-in is created. */
    public Server() {
        // Each new server simply replaces the last one here, unlike Bukkit.setServer, which throws
        // once a server is already set.
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** Reads plugin.yml from the classpath, creates its main class and its commands, enables it. */
    public JavaPlugin load() throws ReflectiveOperationException {
        description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        description.getCommands().forEach((name, settings) ->
                commands.put(name.toLowerCase(), new PluginCommand(name, String.valueOf(settings.get("usage")))));
        // Only onEnable runs after construction; Bukkit calls the plug-in's onLoad first, which
        // this stub skips.
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public Player join(String name) {
        Player player = new Player(name);
        players.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** Runs a command line such as "/Gadrobe Get"; the label matches a command ignoring case. */
    public void dispatchCommand(CommandSender sender, String commandLine) {
        // Bukkit's dispatchCommand returns whether a command was found; this one returns nothing.
        String[] words = commandLine.trim().replaceFirst("^/", "").split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** Unless the event is cancelled, a right click at a block places one of the block held. */
    public void interact(Player player, Action action) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, action);
        pluginManager.callEvent(event);
        ItemStack item = player.getItemInHand();
        if (!event.isCancelled() && action == Action.RIGHT_CLICK_BLOCK && item != null && item.getType().isBlock()) {
            player.print("placed " + item.getType());
            item.setAmount(item.getAmount() - 1);
            player.setItemInHand(item.getAmount() > 0 ? item : null);
        }
    }

    /**
     * A left click on a slot of the open inventory, or of the player's own when none is open.
     * Unless the event is cancelled, the clicked item and the cursor item swap.
     */
    public InventoryClickEvent click(Player player, int slot) {
        Inventory inventory = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
        InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            ItemStack clicked = inventory.getItem(slot);
            inventory.setItem(slot, player.getItemOnCursor());
            player.setItemOnCursor(clicked);
        }
        return event;
    }

    public void tick() {
        scheduler.tick();
    }

    /** Handles one console line other than stop. */
    void handle(String line) {
        String[] words = line.trim().split(" +", 3);
        Player player = players.get(words.length > 1 ? words[1] : null);
        switch (words[0]) {
            case "join":
                join(words[1]);
                break;
            case "perm":
                player.grant(words[2]);
                break;
            case "cmd":
                dispatchCommand(player, words[2]);
                break;
            case "hold":
                player.setHeldSlot(Integer.parseInt(words[2]));
                break;
            case "interact":
                interact(player, Action.valueOf(words[2]));
                break;
            case "click":
                click(player, Integer.parseInt(words[2]));
                break;
            case "inv":
                PlayerInventory inventory = player.getInventory();
                showSlots(player, "slot ", inventory);
                show(player, "helmet", inventory.getHelmet());
                show(player, "chestplate", inventory.getChestplate());
                show(player, "leggings", inventory.getLeggings());
                show(player, "boots", inventory.getBoots());
                show(player, "cursor", player.getItemOnCursor());
                if (player.getOpenInventory() != null) {
                    showSlots(player, "open ", player.getOpenInventory());
                }
                break;
            default:
                dispatchCommand(console, line);
        }
    }

    private static void showSlots(Player player, String place, Inventory inventory) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            show(player, place + slot, inventory.getItem(slot));
        }
    }

    private static void show(Player player, String place, ItemStack item) {
        if (item != null) {
            player.print(place + " " + item.getType() + " " + item.getItemMeta().getDisplayName());
        }
    }

    /** Loads the plug-in, then runs 20 ticks a second and handles console lines between ticks. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        Server server = new Server();
        server.load();
        for (long nextTick = System.currentTimeMillis(); ; nextTick += 50) {
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                if (line.trim().equals("stop")) {
                    server.plugin.onDisable();
                    return;
                }
                try {
                    server.handle(line);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            try {
                server.tick();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            Thread.sleep(Math.max(0, nextTick + 50 - System.currentTimeMillis()));
        }
    }
}
