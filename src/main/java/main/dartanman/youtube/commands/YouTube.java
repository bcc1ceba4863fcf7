/*
 * Builds and opens a four-row, 36-slot GUI for the calling player. It holds one player head per
 * YouTubers entry, filled from slot 0, with an apply sign at slot 27 and a cancel barrier at slot
 * 35. Titles, names and lore come from config. The click listener recognises these items by type
 * and by the GUI title.
 */
package main.dartanman.youtube.commands;

import java.util.ArrayList;
import java.util.List;

import main.dartanman.youtube.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class YouTube implements CommandExecutor {

    public Main plugin;
    public YouTube(Main pl) {
        plugin = pl;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can do that!");
            return false;
        }
        Player player = (Player) sender;
        // The title is GUIName with & codes translated. The click listener compares the clicked
        // inventory's title against the same translation.
        Inventory inv = Bukkit.createInventory(null, 4 * 9, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GUIName")));

        List<String> youtubers = plugin.getConfig().getStringList("YouTubers");


        int slot = 0;
        // slot advances once per entry, so entry n lands in slot n.
        for (String youtuber : youtubers) {
            // Caps heads at 36. Slots 27 and 35 are overwritten afterwards, so with 30 names the
            // heads in slots 27 and 35 are lost, leaving 28 visible.
            if (slot == 4 * 9) {
                break;
            }
            ItemStack head = nameItem(new ItemStack(Material.SKULL_ITEM), youtuber);
            SkullMeta sm = (SkullMeta) head.getItemMeta();
            // Durability 3 makes the skull a player head
            head.setDurability((short) 3);
            sm.setOwner(youtuber);
            // Replaces the name set by nameItem with the owner's name in white.
            sm.setDisplayName(ChatColor.WHITE + sm.getOwner());
            ArrayList<String> slore = new ArrayList<>();
            // A single lore line, the same for every head.
            slore.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("SkullLore")));
            sm.setLore(slore);
            head.setItemMeta(sm);
            inv.setItem(slot, head);
            slot++;
        }

        ItemStack cancel = nameItem(Material.BARRIER, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("BarrierCancelName")));

        inv.setItem(35, cancel);

        ItemStack apply = nameItem(Material.SIGN, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ApplySignName")));
        inv.setItem(27, apply);
        player.openInventory(inv);
        return true;
    }


    /**
     * Changes the given stack's meta and returns that same stack.
     */
    private ItemStack nameItem(ItemStack item, String name) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    private ItemStack nameItem(Material item, String name) {
        return nameItem(new ItemStack(item), name);
    }

}
