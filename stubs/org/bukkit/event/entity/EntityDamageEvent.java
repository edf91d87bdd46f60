// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public abstract class EntityDamageEvent extends Event {
    public enum DamageCause { ENTITY_SWEEP_ATTACK }

    public abstract DamageCause getCause();

    public abstract Entity getEntity();

    public abstract double getDamage();

    public abstract void setDamage(double damage);

    public abstract void setCancelled(boolean cancel);
}
