/*
 * Suppresses sweep-attack particles: for each outgoing packet of the types passed to the
 * constructor, it reads the first particle field and cancels sending only when that particle is
 * SWEEP_ATTACK, so other particles go through.
 */
package me.cedric.damageplugin.listeners.packetlisteners;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.Particle;
import org.bukkit.plugin.Plugin;

public class SweepAttackParticleListener extends PacketAdapter {

    public SweepAttackParticleListener(Plugin plugin, ListenerPriority listenerPriority, PacketType... types) {
        super(plugin, listenerPriority, types);
    }

    @Override
    public void onPacketSending(PacketEvent e) {
        if (e.getPacket().getNewParticles().read(0).getParticle() == Particle.SWEEP_ATTACK) {
            e.setCancelled(true);
        }
    }
}
