/*
 * Starts the plugin by publishing the running instance, writing the default config and registering
 * the durability and damage listeners and the reload command. It also adds ProtocolLib listeners
 * for outgoing world-particle packets when their config switches are on.
 */
package me.cedric.damageplugin;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;

import me.cedric.damageplugin.command.DamagePluginCommand;
import me.cedric.damageplugin.listeners.DamageByEntity;
import me.cedric.damageplugin.listeners.ItemDamage;
import me.cedric.damageplugin.listeners.packetlisteners.DamageIndicatorParticleListener;
import me.cedric.damageplugin.listeners.packetlisteners.SweepAttackParticleListener;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class DamagePlugin extends JavaPlugin implements Listener {

    /**
     * Set in onEnable and read by the listeners' fields and by the command, so it is null until
     * the plugin enables.
     */
    public static DamagePlugin instance;

    @Override
    public void onEnable() {
        // Must run before the listeners are constructed, because their plugin fields copy this
        // value when they are created.
        instance = this;
        saveDefaultConfig();

        ProtocolManager pm = ProtocolLibrary.getProtocolManager();

        getServer().getPluginManager().registerEvents(new ItemDamage(), this);
        getServer().getPluginManager().registerEvents(new DamageByEntity(), this);

        getCommand("damageplugin").setExecutor(new DamagePluginCommand(this));

        // These two switches are read only here, so a config reload neither adds nor removes the
        // particle listeners.
        if (getConfig().getBoolean("disable-sweeping-edge")) {
            pm.addPacketListener(new SweepAttackParticleListener(this, ListenerPriority.NORMAL, PacketType.Play.Server.WORLD_PARTICLES));
        }
        if (getConfig().getBoolean("disable-damage-indicator-particle")) {
            pm.addPacketListener(new DamageIndicatorParticleListener(this, ListenerPriority.NORMAL, PacketType.Play.Server.WORLD_PARTICLES));
        }
    }
}
