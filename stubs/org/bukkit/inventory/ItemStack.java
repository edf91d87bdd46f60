// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.Map;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public abstract class ItemStack {
    public abstract Material getType();

    public abstract Map<Enchantment, Integer> getEnchantments();

    public abstract int getEnchantmentLevel(Enchantment enchantment);
}
