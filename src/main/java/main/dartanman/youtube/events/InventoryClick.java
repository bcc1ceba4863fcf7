package main.dartanman.youtube.events;

import main.dartanman.youtube.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

@SuppressWarnings("ConstantConditions")
public class InventoryClick implements Listener {
    private Main plugin;

    public InventoryClick(Main pl) {
        plugin = pl;
    }

    /**
     * Runs for every inventory click on the server, so GUI items are recognised by type plus
     * durability and the GUI's title, or display name.
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        ItemStack item = event.getCurrentItem();
        // Clicks outside the inventory have no item
        if (item == null) {
            return;
        }
        if (item.getType() == Material.SKULL_ITEM) {
            SkullMeta sm = (SkullMeta) item.getItemMeta();

            // Only player heads (durability 3) in the GUI react; other skulls pass through uncancelled.
            if (item.getDurability() == 3 && event.getClickedInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GUIName")))) {
                player.sendMessage(ChatColor.RED + plugin.getConfig().getString("Links." + sm.getOwner()));
                event.setCancelled(true);
                player.closeInventory();
            }
        } else if (item.getType() == Material.SIGN) {
            // Reacts only when the name equals red "Apply", so "ApplySignName" must produce that
            // text.
            if ((ChatColor.RED + "Apply").equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ApplyLink")));
                event.setCancelled(true);
                player.closeInventory();
            }
        } else if (item.getType() == Material.BARRIER) {
            // Likewise, "BarrierCancelName" must produce red "Cancel" for this button to work.
            if ((ChatColor.RED + "Cancel").equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
                event.setCancelled(true);
                player.closeInventory();
            }
        }
    }

}
