// ProtocolLib stand-in.
package com.comphenix.protocol.events;

public abstract class PacketEvent {
    public abstract PacketContainer getPacket();

    public abstract void setCancelled(boolean cancel);
}
