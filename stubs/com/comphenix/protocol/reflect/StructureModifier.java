// ProtocolLib stand-in.
package com.comphenix.protocol.reflect;

public abstract class StructureModifier<T> {
    public abstract T read(int fieldIndex);
}
