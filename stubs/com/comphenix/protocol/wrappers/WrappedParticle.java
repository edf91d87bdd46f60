// ProtocolLib stand-in.
package com.comphenix.protocol.wrappers;

import org.bukkit.Particle;

public abstract class WrappedParticle {
    public abstract Particle getParticle();
}
