// Stand-in for the Bukkit API.
package org.bukkit.command;

public class CommandSender {
    private final String prefix;

    public CommandSender(String prefix) {
        this.prefix = prefix;
    }

    public void sendMessage(String message) {
        // Prints the prefixed line to standard output.
        System.out.println(prefix + message);
    }
}
