/*
 * Handles /yt, the admin command that edits the config the GUI reads. It can add or remove names
 * in the YouTubers list, or set Links.<player> to a link. The sender must be a player holding the
 * permission named by the AdminPerm config value. Changes stay in memory, and the saveconfig flag
 * makes Main write them on disable.
 */
package main.dartanman.youtube.commands;

import java.util.List;

import main.dartanman.youtube.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("ConstantConditions")
public class YT implements CommandExecutor {

    public Main plugin;
    public YT(Main pl) {
        plugin = pl;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can do that!");
            // Returning false makes Bukkit also show the command's usage message.
            return false;
        }

        Player player = (Player) sender;
        if (!player.hasPermission(plugin.getConfig().getString("AdminPerm"))) {
            player.sendMessage(ChatColor.RED + "Insufficient permission.");
            return true;
        }
        // The argument count picks the form. Two arguments mean add or remove, three mean link,
        // and any other count prints the usage lines.
        if (args.length == 2 || args.length == 3) {
            if (args.length == 2) {
                // The flag is set before the subcommand is checked, so an unrecognised
                // two-argument command still marks the config for saving.
                plugin.saveconfig = true;

                if (args[0].equalsIgnoreCase("add")) {
                    String name = args[1];
                    // The list is changed and written back with set. Duplicates are allowed, so
                    // adding the same name twice stores it twice.
                    List<String> youtubers = plugin.getConfig().getStringList("YouTubers");
                    youtubers.add(name);
                    plugin.getConfig().set("YouTubers", youtubers);
                    player.sendMessage(ChatColor.GREEN + "Operation successful!");
                    return true;
                } else if (args[0].equalsIgnoreCase("remove")) {
                    String name = args[1];
                    List<String> youtubers = plugin.getConfig().getStringList("YouTubers");
                    // remove drops only the first exact, case-sensitive match. A name not in the
                    // list leaves it unchanged, but success is still reported.
                    youtubers.remove(name);
                    plugin.getConfig().set("YouTubers", youtubers);
                    player.sendMessage(ChatColor.GREEN + "Operation successful!");
                    return true;
                } else {
                    if (args[0] != "add" && args[0] != "remove") {
                        player.sendMessage(ChatColor.RED + "Try /yt <add/remove> <player>");
                        player.sendMessage(ChatColor.RED + "Or try /yt link <player> <link>");
                        return true;
                    }
                }
            } else if (args.length == 3) {
                plugin.saveconfig = true;

                if (args[0].equalsIgnoreCase("link")) {
                    // For example, "/yt link Steve abc" sets Links.Steve to abc, which the click
                    // listener reads by skull owner name.
                    plugin.getConfig().set("Links." + args[1], args[2]);
                    player.sendMessage(ChatColor.GREEN + "Operation successful!");
                    return true;
                }
            }
        } else {
            player.sendMessage(ChatColor.RED + "Try /yt <add/remove> <player>");
            player.sendMessage(ChatColor.RED + "Or try /yt link <player> <link>");
            return true;
        }
        // Reached for a three-argument command whose first word is not link.
        player.sendMessage(ChatColor.RED + "[ERROR] An unexpected error has occured. Please contact Quillwright.");
        return true;
    }

}
