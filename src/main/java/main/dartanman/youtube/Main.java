/*
 * Plugin entry point that, on enable, merges default config values into the config file and writes
 * it. It then binds /youtube to the GUI executor and /yt to the admin executor, and registers the
 * click listener. On disable it writes the config only if a command flagged a change.
 */
package main.dartanman.youtube;

import main.dartanman.youtube.commands.YT;
import main.dartanman.youtube.commands.YouTube;
import main.dartanman.youtube.events.InventoryClick;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    /**
     * Set by YT. Edits made with getConfig().set stay in memory until onDisable saves them because
     * this is true.
     */
    public boolean saveconfig = false;

    @Override
    public void onEnable()
    {

        // Save Default Configuration
        getConfig().options().copyDefaults(true);
        saveConfig();

        // Register Commands
        getCommand("youtube").setExecutor(new YouTube(this));
        getCommand("yt").setExecutor(new YT(this));

        //Register Event Listeners
        getServer().getPluginManager().registerEvents(new InventoryClick(this), this);
    }
    @Override
    public void onDisable()
    {
        if (saveconfig)
            saveConfig();
    }
}
