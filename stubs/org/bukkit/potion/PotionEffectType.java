// Bukkit stand-in.
package org.bukkit.potion;

public abstract class PotionEffectType {
    public static final PotionEffectType INCREASE_DAMAGE = new PotionEffectType() { };
    public static final PotionEffectType BLINDNESS = new PotionEffectType() { };
}
