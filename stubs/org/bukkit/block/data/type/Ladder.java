// Bukkit stand-in.
package org.bukkit.block.data.type;

import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;

public interface Ladder extends BlockData {
    BlockFace getFacing();
}
