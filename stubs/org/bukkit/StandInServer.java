// Bukkit stand-in: the host server; main enables the plugin and runs console commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();

    public void enable(File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) commands.put(name, new PluginCommand());
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return this; }

    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
        }
    }

    public void callEvent(Event event) throws ReflectiveOperationException {
        for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
            // Runs every matching handler in registration order, ignoring the EventPriority and
            // ignoreCancelled settings that Bukkit honours.
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) handler.getKey().invoke(handler.getValue(), event);
        }
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        // Uses exact-name lookup, without the aliases and lower-casing of Bukkit's command map,
        // and with no check of the plugin.yml permission before the executor runs.
        PluginCommand command = commands.get(words[0]);
        if (command == null) return false;
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        server.enable(new File("plugins"));
        CommandSender console = new CommandSender() {
            public boolean hasPermission(String name) { return true; }

            public void sendMessage(String message) { System.out.println(message); }
        };
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!server.dispatchCommand(console, line)) System.out.println("Unknown command: " + line);
        }
    }
}
