// ProtocolLib stand-in.
package com.comphenix.protocol.events;

import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedParticle;

public abstract class PacketContainer {
    public abstract StructureModifier<WrappedParticle> getNewParticles();
}
