// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public abstract class Location {
    public abstract Block getBlock();

    public abstract Location subtract(double x, double y, double z);

    public abstract Location clone();
}
