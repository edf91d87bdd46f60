// ProtocolLib stand-in.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketListener;
import java.util.LinkedHashSet;
import java.util.Set;

public class ProtocolLibrary {
    private static final Set<PacketListener> listeners = new LinkedHashSet<>();
    private static final ProtocolManager manager = new ProtocolManager() {
        // Only stores the listener; no packets ever reach it.
        public void addPacketListener(PacketListener listener) { listeners.add(listener); }

        public Set<PacketListener> getPacketListeners() { return listeners; }
    };

    public static ProtocolManager getProtocolManager() { return manager; }
}
