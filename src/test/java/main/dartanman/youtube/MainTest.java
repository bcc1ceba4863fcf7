/*
 * Starts the plugin compiled into target/classes on the stub Server, feeds it console lines,
 * player commands and clicks, and checks the text printed to standard output or the config.yml
 * saved under a temporary plugins folder. All tests but the last two go through run, which uses a
 * fresh server for each call; those two drive the server directly so they can place items or
 * delete the file between steps.
 */
package main.dartanman.youtube;

import static net.md_5.bungee.api.ChatColor.BLUE;
import static net.md_5.bungee.api.ChatColor.RED;
import static net.md_5.bungee.api.ChatColor.WHITE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    /**
     * Tail of every GUI click the listener handles: the stub event prints the cancel line first,
     * because the listener cancels before it closes the inventory.
     */
    private static final String CLOSED = "The click is cancelled.\nSam closes the inventory\n";

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private Server start() throws Exception {
        // Redirected before the server is built, so messages printed during onEnable are captured
        // too.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        return new Server(new File("target/classes"), plugins.getRoot());
    }

    /**
     * Calls stop so the plugin's onDisable runs before the captured output is read.
     */
    private String run(String... lines) throws Exception {
        Server server = start();
        for (String line : lines)
            server.run(line);
        server.stop();
        return out.toString("UTF-8");
    }

    private File config() {
        // The stub Server names the data folder after the name in plugin.yml, so this path holds
        // only while that name is YouTube.
        return new File(plugins.getRoot(), "YouTube/config.yml");
    }

    private String configText() throws Exception {
        return new String(Files.readAllBytes(config().toPath()), "UTF-8");
    }

    @Test
    public void startWritesTheDefaults() throws Exception {
        run();
        assertTrue(configText().contains("AdminPerm: youtube.admin\n"));
    }

    @Test
    public void youtubeOpensTheGuiForPlayersOnly() throws Exception {
        // Each slot prints as type:durability, name, lore and, for heads, the owner, so "null"
        // marks an unset lore; the console form "youtube" gets the players-only message, then the
        // usage line.
        assertTrue(run("op", "/yt add Alice", "/youtube", "youtube").endsWith("Sam opens YouTubers\n"
                + "  0 SKULL_ITEM:3 " + WHITE + "Alice [Click for the link] Alice\n"
                + "  27 SIGN:0 " + RED + "Apply null\n  35 BARRIER:0 " + RED + "Cancel null\n"
                + "Only players can do that!\n/youtube\n"));
    }

    @Test
    public void ytAddAppendsAndRemoveDropsTheFirstMatch() throws Exception {
        run("op", "/yt add Alice", "/yt add Bob", "/yt add Alice");
        assertTrue(configText().contains("YouTubers: [Alice, Bob, Alice]\n"));
        run("op", "/yt remove Alice");
        assertTrue(configText().contains("YouTubers: [Bob, Alice]\n"));
    }

    @Test
    public void ytMistakesGetTheirMessages() throws Exception {
        String tryAgain = "Sam> " + RED + "Try /yt <add/remove> <player>\nSam> " + RED + "Or try /yt link <player> <link>\n";
        // In order: the console is refused and shown the usage; the player is refused before op;
        // bare /yt and an unknown action each give the two-line hint; three arguments reach the
        // error message.
        assertEquals("Only players can do that!\n/yt <add|remove|link> <name> [link]\n"
                + "Sam> " + RED + "Insufficient permission.\n" + tryAgain + tryAgain
                + "Sam> " + RED + "[ERROR] An unexpected error has occured. Please contact Quillwright.\n",
                run("yt add Alice", "/yt add Alice", "op", "/yt", "/yt play Alice", "/yt add Alice Bob"));
    }

    @Test
    public void clickOnAHeadSendsTheLinkThatYtLinkSets() throws Exception {
        // The head in slot 0 has owner Alice, so the click sends Links.Alice, the value /yt link
        // stored.
        assertTrue(run("op", "/yt add Alice", "/yt link Alice https://example.org/alice", "/youtube", "click 0")
                .endsWith("Sam> " + RED + "https://example.org/alice\n" + CLOSED));
    }

    @Test
    public void clickOnApplySendsTheApplyLink() throws Exception {
        // No op is needed to open the GUI or click Apply, and the link's colour code comes out as
        // blue.
        assertTrue(run("/youtube", "click 27").endsWith("Sam> " + BLUE + "https://example.org/apply\n" + CLOSED));
    }

    @Test
    public void clickOnCancelClosesAndOnAnEmptySlotDoesNothing() throws Exception {
        // Slot 5 is empty, so that click returns early and prints nothing, leaving the Cancel line
        // straight after the listing.
        assertTrue(run("/youtube", "click 5", "click 35").endsWith(RED + "Cancel null\n" + CLOSED));
    }

    @Test
    public void clicksOutsideTheGuiPassThrough() throws Exception {
        Server server = start();
        // Its title is not the GUI name, so no click in it may be cancelled.
        server.player.openInventory(Bukkit.createInventory(null, 1, "Chest"));
        for (Material type : Material.values()) {
            ItemStack item = new ItemStack(type);
            // Durability 3 makes the skull a player head, so only the title check keeps it from
            // reacting.
            item.setDurability((short) 3);
            server.player.getOpenInventory().setItem(0, item);
            server.run("click 0");
        }
        assertFalse(out.toString("UTF-8").contains("cancelled"));
    }

    @Test
    public void onlyYtChangesAreSavedAtShutdown() throws Exception {
        Server server = start();
        // Deleted after start-up, so any later save would bring the file back.
        config().delete();
        server.run("/youtube");
        server.stop();
        assertFalse(config().exists());
    }
}
