package de.norrono.youtube.gadrobe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.norrono.youtube.gadrobe.utils.Data;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Loads the plug-in through the stand-in server and acts as players and the console do. */
public class GadrobeTest {

    /**
     * Kept so restore() can put the real stream back after each test redirects it.
     */
    private static final PrintStream STDOUT = System.out;
    private static final File CONFIG = new File("plugins/Gadrobe/config.yml");
    /**
     * The usage text from plugin.yml; PluginCommand sends it whenever the executor returns false.
     */
    private static final String USAGE = "/Gadrobe [Hilfe|Get|Event]";

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;
    private Player alice;

    @Before
    public void load() throws Exception {
        // Must come before load(), or the enable greeting checked at the start of the console
        // output would be missed; UTF-8 matches the decoding in console().
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // Without the old file the plug-in saves the bundled config again, which
        // enableGreetsAndSavesTheBundledConfig compares byte for byte.
        CONFIG.delete();
        // The constructor makes this Bukkit's server before load() creates the plug-in, so the
        // plug-in reaches this instance through the static accessors.
        server = new Server();
        server.load();
        // join fires PlayerJoinEvent, which is how the wardrobe chest lands in slot 8 before any
        // test runs.
        alice = server.join("Alice");
    }

    @After
    public void restore() {
        System.setOut(STDOUT);
    }

    /**
     * Everything printed since the redirect, decoded as UTF-8 so that §, » and │ compare
     * correctly.
     */
    private String console() {
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Slot 8 holds the chest given on join, so a right click with it held opens the menu.
     */
    private void openMenu() {
        alice.grant("Gadrobe.open");
        alice.setHeldSlot(8);
        server.interact(alice, Action.RIGHT_CLICK_AIR);
    }

    /**
     * Each call runs the scheduler once, so 20 calls stand for one second.
     */
    private void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
        }
    }

    @Test
    public void enableGreetsAndSavesTheBundledConfig() throws Exception {
        assertTrue(console().startsWith("§cGadrobe §8> §7Das Plugin wurde aktiviert!\n"));
        assertFalse(console().contains("Deaktiviert"));
        assertArrayEquals(Files.readAllBytes(new File("classes/config.yml").toPath()), Files.readAllBytes(CONFIG.toPath()));
    }

    @Test
    public void infoShowsThePluginYmlVersion() {
        server.dispatchCommand(alice, "/Gadrobe");
        // The info reply is six lines, and the third carries the version read from plugin.yml.
        assertEquals(6, alice.getMessages().size());
        assertEquals("§8» §7Version: §b1.0", alice.getMessages().get(2));
    }

    @Test
    public void consoleIsRefused() {
        // No leading slash: dispatchCommand strips only an optional one, so the label still
        // matches.
        server.dispatchCommand(server.getConsoleSender(), "Gadrobe");
        // The refusal comes first, then the usage, because the executor returns false for the
        // console.
        assertTrue(console().endsWith("§cDas koennen nur Spieler!\n" + USAGE + "\n"));
    }

    @Test
    public void helpListsTheCommands() {
        alice.grant("Gadrobe.Hilfe");
        // The label and the subcommand are both lower case here, so this also checks that case is
        // ignored.
        server.dispatchCommand(alice, "/gadrobe hilfe");
        assertEquals("§8│ §c§lKleiderschrank Plugin Admin Hilfe §8│", alice.getMessages().get(0));
        assertEquals(6, alice.getMessages().size());
    }

    @Test
    public void getGivesTheWardrobeItem() {
        alice.grant("Gadrobe.Get");
        server.dispatchCommand(alice, "/Gadrobe Get");
        // Slot 8 is already taken by the join item, so the given chest goes to the first empty
        // slot, 0.
        ItemStack chest = alice.getInventory().getItem(0);
        assertEquals(Material.CHEST, chest.getType());
        assertEquals("§8» §cGadrobe", chest.getItemMeta().getDisplayName());
        assertEquals("§cGadrobe §8» §7Du hast ein §cGadroben §7Item erhalten!", alice.getMessages().get(0));
        assertTrue(console().contains("[Alice] sound LEVEL_UP\n"));
    }

    @Test
    public void eventCountsDownAndGrantsTheSetItNames() {
        Player bob = server.join("Bob");
        alice.grant("Gadrobe.Event");
        List<String> sets = Arrays.asList("§9Leder", "§6Gold", "§7§lEisen", "§bDiamanten");
        List<String> nodes = Arrays.asList("Gadrobe.Leder.*", "Gadrobe.Gold.*", "Gadrobe.Eisen.*", "Gadrobe.Dia.*");
        Set<Integer> won = new HashSet<>();
        // Repeats the event until each of the four sets has been won once; after 100 rounds the
        // loop stops and the final check fails.
        for (int round = 0; won.size() < sets.size() && round < 100; round++) {
            server.dispatchCommand(alice, "/Gadrobe Event");
            if (round == 0) {
                // Run twice, it still counts down once and draws once.
                server.dispatchCommand(alice, "/Gadrobe Event");
            }
            // Clearing makes Bob's message indices count from this round's countdown.
            bob.getMessages().clear();
            for (int second = 5; second >= 1; second--) {
                ticks(19);
                assertEquals(5 - second, bob.getMessages().size());
                ticks(1);
                assertEquals("§cGadrobe §8» §7In §c" + second + " Sekunden §7beginnt das Event!",
                        bob.getMessages().get(5 - second));
            }
            // After the five countdown lines (100 ticks), one more second brings the start line at
            // index 5.
            ticks(20);
            assertEquals("§cGadrobe §8» §7Das §cEvent §7beginnt jetzt!", bob.getMessages().get(5));
            Player winner = bob.getMessages().get(6).contains("Bob") ? bob : alice;
            String prize = winner.getMessages().get(winner.getMessages().size() - 1);
            int named = -1;
            for (int set = 0; set < sets.size(); set++) {
                // named keeps -1 unless the winner's last line is exactly one set's prize text.
                // For example, "§6Gold" gives 1, which pairs with Gadrobe.Gold.*.
                named = prize.equals("§cGadrobe §8» §7Du hast die komplette " + sets.get(set) + " §7Rüstung gewonnen!") ? set : named;
            }
            assertTrue(prize, named >= 0 && winner.hasPermission(nodes.get(named)));
            won.add(named);
            if (round == 0) {
                // Only round 0 is checked, since later wins can add more set nodes to the same
                // player; here exactly one node shows the double run drew once.
                assertEquals(1, nodes.stream().filter(winner::hasPermission).count());
            }
            assertEquals(6, Data.countdown);
            int seen = bob.getMessages().size();
            // Three more seconds with no new lines show that the countdown task has stopped.
            ticks(60);
            assertEquals(seen, bob.getMessages().size());
        }
        assertEquals(sets.size(), won.size());
    }

    @Test
    public void joinPutsTheWardrobeItemInSlotEight() {
        assertEquals("§8» §cGadrobe", alice.getInventory().getItem(8).getItemMeta().getDisplayName());
    }

    @Test
    public void rightClickWithTheItemOpensTheMenu() {
        openMenu();
        Inventory menu = alice.getOpenInventory();
        assertEquals("§cKleiderschrank", menu.getName());
        assertEquals(36, menu.getSize());
        String[] materials = {"LEATHER", "GOLD", "IRON", "DIAMOND"};
        String[] pieces = {"HELMET", "CHESTPLATE", "LEGGINGS", "BOOTS"};
        int filled = 0;
        // Each filled slot's type follows from its place: the row slot/9 picks the piece and the
        // column pair slot%9/2 picks the material. For example, slot 28 is row 3, column 1, giving
        // LEATHER_BOOTS. A filled column 8 would index past the materials array.
        for (int slot = 0; slot < 36; slot++) {
            if (menu.getItem(slot) != null) {
                filled++;
                assertEquals(materials[slot % 9 / 2] + "_" + pieces[slot / 9], menu.getItem(slot).getType().name());
            }
        }
        assertEquals(16, filled);
    }

    @Test
    public void clickWearsAPieceAndClosesTheMenu() {
        alice.grant("Gadrobe.Leder.Schuhe");
        openMenu();
        // Slot 28 holds the leather boots, which the single granted node allows.
        server.click(alice, 28);
        assertEquals("§9Leder Schuhe", alice.getInventory().getBoots().getItemMeta().getDisplayName());
        assertNull(alice.getOpenInventory());
        assertEquals("§cGadrobe §8» §7Du hast erfolgreich die §9Leder Schuhe §7angezogen!", alice.getMessages().get(0));
    }

    @Test
    public void everyGateRefusesWithoutItsNode() {
        for (String sub : new String[] {"Hilfe", "Get", "Event"}) {
            server.dispatchCommand(alice, "/Gadrobe " + sub);
        }
        alice.setHeldSlot(8);
        // If the plug-in did not cancel this, Server.interact would place the held chest and empty
        // slot 8, which the assertion below rules out.
        server.interact(alice, Action.RIGHT_CLICK_BLOCK);
        // Four refusals: three subcommands plus the interaction.
        assertEquals(4, Collections.frequency(alice.getMessages(), Data.noperm));
        assertNull(alice.getInventory().getItem(0));
        assertNotNull(alice.getInventory().getItem(8));
        assertNull(alice.getOpenInventory());
        // Six seconds would cover a whole countdown, and none may appear.
        ticks(120);
        assertFalse(console().contains("Sekunden"));
    }

    @Test
    public void eventOffInTheConfigRefusesTheCommand() throws Exception {
        // Writing the config and building a new server reloads the plug-in with the event turned
        // off.
        Files.write(CONFIG.toPath(), "Prefix: '&cGadrobe &8» &7'\nEvent: false\n".getBytes(StandardCharsets.UTF_8));
        server = new Server();
        server.load();
        alice = server.join("Alice");
        alice.grant("Gadrobe.Event");
        server.dispatchCommand(alice, "/Gadrobe Event");
        assertTrue(console().contains("§cGadrobe §8> §7Der §cEvent §7Command ist nun §cDeaktiviert§7!\n"));
        assertEquals("§cDiesen befehl kannst du in der Config aktivieren!", alice.getMessages().get(0));
        ticks(120);
        assertFalse(console().contains("Sekunden"));
    }

    @Test
    public void theMenuIsLockedAndPiecesNeedTheirNodeOrSetWildcard() {
        openMenu();
        // Slot 0 is cancelled like every menu slot. Slot 28 is also refused with the no-permission
        // text, leaving the boots in the menu and the boots slot empty.
        assertTrue(server.click(alice, 0).isCancelled());
        assertTrue(server.click(alice, 28).isCancelled());
        assertEquals(Data.noperm, alice.getMessages().get(0));
        assertNull(alice.getInventory().getBoots());
        assertEquals(Material.LEATHER_BOOTS, alice.getOpenInventory().getItem(28).getType());
        // Player.hasPermission treats the wildcard as a literal node, so accepting it here depends
        // on the plug-in checking the set node itself.
        alice.grant("Gadrobe.Leder.*");
        server.click(alice, 19);
        assertEquals(Material.LEATHER_LEGGINGS, alice.getInventory().getLeggings().getType());
        // The click on slot 19 closed the menu, so slot 8 is now in Alice's own inventory; the
        // swap puts her chest on the cursor.
        assertFalse(server.click(alice, 8).isCancelled());
        assertEquals(Material.CHEST, alice.getItemOnCursor().getType());
    }

    @Test
    public void theMenuOpensOnlyOnARightClickWithTheItem() {
        alice.grant("Gadrobe.open");
        alice.setHeldSlot(8);
        // A left click does nothing. Then a chest without the wardrobe name, held in slot 0, is
        // right-clicked, which must not open the menu either.
        server.interact(alice, Action.LEFT_CLICK_AIR);
        alice.getInventory().setItem(0, new ItemStack(Material.CHEST, 1));
        alice.setHeldSlot(0);
        server.interact(alice, Action.RIGHT_CLICK_AIR);
        assertNull(alice.getOpenInventory());
        assertTrue(alice.getMessages().isEmpty());
    }

    @Test
    public void anUnknownSubcommandAnswersWithTheUsageOnly() {
        server.dispatchCommand(alice, "/Gadrobe Foo");
        // Only the usage appears, which PluginCommand sends because the executor returned false.
        assertEquals(Collections.singletonList(USAGE), alice.getMessages());
    }
}
