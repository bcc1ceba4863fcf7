// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final Player whoClicked;
    private final ItemStack currentItem;

    public InventoryClickEvent(Player whoClicked, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.currentItem = currentItem;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getClickedInventory() {
        return whoClicked.getOpenInventory();
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    /**
     * Only prints; Bukkit's event records the state, which isCancelled then reports.
     */
    public void setCancelled(boolean cancelled) {
        if (cancelled)
            System.out.println("The click is cancelled.");
    }
}
