// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private final Map<String, Object> values;

    /**
     * Flat keys; Bukkit reads dotted paths as nested sections.
     */
    public FileConfiguration(Map<String, Object> values) { this.values = values == null ? Map.of() : values; }

    public boolean getBoolean(String path) { return values.get(path) instanceof Boolean b && b; }

    public double getDouble(String path) { return values.get(path) instanceof Number n ? n.doubleValue() : 0; }

    public int getInt(String path) { return values.get(path) instanceof Number n ? n.intValue() : 0; }
}
