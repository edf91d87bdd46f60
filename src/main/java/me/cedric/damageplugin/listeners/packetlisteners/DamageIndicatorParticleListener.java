/*
 * Suppresses damage-indicator particles: as a ProtocolLib packet listener, it checks each outgoing
 * packet of the types given to the constructor, reads the packet's first particle field and
 * cancels the send only when that particle is DAMAGE_INDICATOR.
 */
package me.cedric.damageplugin.listeners.packetlisteners;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.Particle;
import org.bukkit.plugin.Plugin;

public class DamageIndicatorParticleListener extends PacketAdapter {

    public DamageIndicatorParticleListener(Plugin plugin, ListenerPriority listenerPriority, PacketType... types) {
        super(plugin, listenerPriority, types);
    }

    @Override
    public void onPacketSending(PacketEvent e) {
        if (e.getPacket().getNewParticles().read(0).getParticle() == Particle.DAMAGE_INDICATOR) {
            e.setCancelled(true);
        }
    }
}
