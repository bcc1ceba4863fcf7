// Stand-in for the Minecraft server: it runs one plugin with typed commands and clicks.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final CommandSender console = new CommandSender("");
    public final Player player = new Player("Sam");
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final JavaPlugin plugin;

    public Server(File pluginFile, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()});
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * Returns the server itself, where Bukkit returns a separate PluginManager that registers
     * listeners.
     */
    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void run(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        if (line.matches("(de)?op")) {
            player.setOp(line.equals("op"));
        } else if (words[0].equals("click")) {
            InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory().getItem(Integer.parseInt(words[1])));
            // Calls every public @EventHandler method with this event, where Bukkit matches each
            // handler to its event type.
            for (Listener listener : listeners)
                for (Method method : listener.getClass().getMethods())
                    if (method.isAnnotationPresent(EventHandler.class))
                        method.invoke(listener, event);
        } else {
            CommandSender sender = words[0].startsWith("/") ? player : console;
            String label = words[0].substring(sender == player ? 1 : 0);
            // An unknown label throws here; Bukkit tells the sender the command is unknown.
            commands.get(label).execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args[0]), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            try {
                server.run(line);
            } catch (Exception e) {
                System.out.println(e);
            }
        }
        server.stop();
    }
}
