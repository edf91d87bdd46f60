/*
 * Reshapes durability loss for diamond armour with Unbreaking at exactly level III. Each such
 * damage event is either dropped to zero or replaced by a configured number of points, sometimes
 * doubled. Events for other items are left unchanged.
 */
package me.cedric.damageplugin.listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.cedric.damageplugin.DamagePlugin;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemDamage implements Listener {

    JavaPlugin plugin = DamagePlugin.instance;

    private static final List<Material> diamond_armor = new ArrayList<>();
    static {
        diamond_armor.add(Material.DIAMOND_HELMET);
        diamond_armor.add(Material.DIAMOND_CHESTPLATE);
        diamond_armor.add(Material.DIAMOND_LEGGINGS);
        diamond_armor.add(Material.DIAMOND_BOOTS);
    }

    @EventHandler
    public void onItemDamage(PlayerItemDamageEvent e) {
        if (!hasUnbreaking3(e.getItem())) return;
        if (!diamond_armor.contains(e.getItem().getType())) return;
        int chance_to_pop = plugin.getConfig().getInt("chance-for-armor-to-break");
        int dura_points = plugin.getConfig().getInt("amount-of-durability-points");
        int chance_to_double = plugin.getConfig().getInt("chance-to-lose-double-durability-points");
        Random r = new Random();
        // Rolls 1 to 100, so a chance of 100 always passes and a chance of 0 never does.
        int random = r.nextInt(100)+1;
        // Two independent rolls decide the result: the first whether any durability is lost, the
        // second whether that loss doubles. With chance-for-armor-to-break 30, a roll of 45 costs
        // nothing; with amount-of-durability-points 2 and a passing second roll, the item loses 4.
        if (random <= chance_to_pop) {
            if (r.nextInt(100)+1 <= chance_to_double) {
                e.setDamage(dura_points * 2);
                return;
            }
            e.setDamage(dura_points);
        } else {
            e.setDamage(0);
        }
    }

    /**
     * Matches level 3 exactly, so Unbreaking I, II or any higher level returns false.
     */
    public boolean hasUnbreaking3(ItemStack item) {
        if (item.getEnchantments().containsKey(Enchantment.DURABILITY)) {
            return item.getEnchantmentLevel(Enchantment.DURABILITY) == 3;
        }
        return false;
    }
}
