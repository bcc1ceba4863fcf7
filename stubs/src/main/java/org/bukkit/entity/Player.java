// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
    private final String name;
    private boolean op;
    private Inventory openInventory;

    public Player(String name) {
        super(name + "> ");
        this.name = name;
    }

    /**
     * Grants a node only to ops, so non-ops are refused even nodes Bukkit would grant them by
     * default.
     */
    public boolean hasPermission(String node) {
        return op && node != null;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println(name + " opens " + inventory);
    }

    /**
     * Leaves null behind, where Bukkit's getOpenInventory returns a view after closing.
     */
    public void closeInventory() {
        openInventory = null;
        System.out.println(name + " closes the inventory");
    }
}
