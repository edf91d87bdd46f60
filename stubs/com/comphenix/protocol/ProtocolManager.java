// ProtocolLib stand-in.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketListener;
import java.util.Set;

public interface ProtocolManager {
    void addPacketListener(PacketListener listener);

    Set<PacketListener> getPacketListeners();
}
