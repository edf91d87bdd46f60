// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public abstract class PlayerItemDamageEvent extends Event {
    public abstract ItemStack getItem();

    public abstract void setDamage(int damage);
}
