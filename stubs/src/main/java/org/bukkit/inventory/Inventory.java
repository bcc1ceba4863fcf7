// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class Inventory {
    private final String title;
    private final ItemStack[] items;

    /**
     * Any size works here; Bukkit.createInventory rejects sizes that are not multiples of 9.
     */
    public Inventory(int size, String title) {
        this.title = title;
        items = new ItemStack[size];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    @Override
    public String toString() {
        String text = title;
        for (int slot = 0; slot < items.length; slot++)
            if (items[slot] != null)
                text += "\n  " + slot + " " + items[slot];
        return text;
    }
}
