/*
 * Handles the damageplugin command. A permitted sender passing the single argument reload, in any
 * case, has the config reloaded. Any other arguments get the usage line.
 */
package me.cedric.damageplugin.command;

import me.cedric.damageplugin.DamagePlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DamagePluginCommand implements CommandExecutor {

    DamagePlugin plugin;
    public DamagePluginCommand(DamagePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A sender without the permission gets no reply, and returning true stops Bukkit from
        // printing its own usage text.
        if (!sender.hasPermission("damageplugin.reload")) return true;
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            DamagePlugin.instance.reloadConfig();
            sender.sendMessage("Config reloaded!");
        } else {
            sender.sendMessage("/damageplugin reload");
        }
        return true;
    }
}
