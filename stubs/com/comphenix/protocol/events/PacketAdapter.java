// ProtocolLib stand-in.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter implements PacketListener {
    /**
     * Ignores its arguments; ProtocolLib's PacketAdapter stores the plugin, priority and packet
     * types.
     */
    public PacketAdapter(Plugin plugin, ListenerPriority listenerPriority, PacketType... types) { }
}
