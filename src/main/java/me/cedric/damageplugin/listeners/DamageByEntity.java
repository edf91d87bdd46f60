/*
 * Adjusts combat damage from config: sweep-attack damage is cancelled when sweeping is disabled,
 * and player-on-player hits are rescaled. onHit checks isAxe first, then isCritical (built on
 * isClimbing, isTrapdoorWithLadder and isPassenger), then hasStrength and getStrengthLevel, and
 * applies exactly one multiplier path. Config values are read on every event, so a reload takes
 * effect on the next hit.
 */
package me.cedric.damageplugin.listeners;

import me.cedric.damageplugin.DamagePlugin;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.data.type.Ladder;
import org.bukkit.block.data.type.TrapDoor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class DamageByEntity implements Listener {

    /**
     * Copied from DamagePlugin.instance when the listener is created, so instance must already be
     * set by then.
     */
    JavaPlugin plugin = DamagePlugin.instance;
    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        boolean disable_sweeping_edge = plugin.getConfig().getBoolean("disable-sweeping-edge");
        if (!disable_sweeping_edge) return;
        // Only sweep damage is cancelled; the swing's main target is hit with a different cause
        // and takes normal damage.
        if (e.getCause() == EntityDamageEvent.DamageCause.ENTITY_SWEEP_ATTACK) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onHit(EntityDamageByEntityEvent e) {
        // Both sides must be players; hits between players and mobs keep their unmodified damage.
        if (!(e.getDamager() instanceof Player)) return;
        if (!(e.getEntity() instanceof Player)) return;
        Player damager = (Player) e.getDamager();
        Player damaged = (Player) e.getEntity();
        ItemStack item = damager.getInventory().getItemInMainHand();
        // Axe hits are quartered and skip every multiplier, so 8 damage becomes 2 whether or not
        // the hit is critical or the attacker has Strength.
        if (isAxe(item)) {
            e.setDamage(e.getDamage() / 4);
            return;
        }
        double damage_multiplier = plugin.getConfig().getDouble("damage-multiplier");
        // A critical hit uses critical-multiplier in place of damage-multiplier, never both.
        if (isCritical(damager, damaged)) {
            double critical_multiplier = plugin.getConfig().getDouble("critical-multiplier");
            if (hasStrength(damager)) {
                switch (getStrengthLevel(damager)) {
                    case 1:
                        double str_1_multiplier = plugin.getConfig().getDouble("str-1-multiplier");
                        // For example, 6 damage with critical-multiplier 1.5 and str-1-multiplier
                        // 1.2 becomes 6 * 1.5 * 1.2 = 10.8.
                        e.setDamage((e.getDamage() * critical_multiplier) * str_1_multiplier);
                        return;
                    case 2:
                        double str_2_multiplier = plugin.getConfig().getDouble("str-2-multiplier");
                        e.setDamage((e.getDamage() * critical_multiplier) * str_2_multiplier);
                        return;
                }
            }
            e.setDamage(e.getDamage() * critical_multiplier);
            return;
        }
        if (hasStrength(damager)) {
            switch (getStrengthLevel(damager)) {
                case 1:
                    double str_1_multiplier = plugin.getConfig().getDouble("str-1-multiplier");
                    e.setDamage((e.getDamage() * damage_multiplier) * str_1_multiplier);
                    return;
                case 2:
                    double str_2_multiplier = plugin.getConfig().getDouble("str-2-multiplier");
                    e.setDamage((e.getDamage() * damage_multiplier) * str_2_multiplier);
                    return;
            }
        }
        // Reached for non-critical hits with no Strength or with Strength above II.
        e.setDamage(e.getDamage() * damage_multiplier);
    }

    public boolean isAxe(ItemStack item) {
        return item.getType().equals(Material.NETHERITE_AXE)
                || item.getType().equals(Material.DIAMOND_AXE)
                || item.getType().equals(Material.IRON_AXE)
                || item.getType().equals(Material.GOLDEN_AXE)
                || item.getType().equals(Material.STONE_AXE)
                || item.getType().equals(Material.WOODEN_AXE);
    }

    /**
     * Turns the Strength effect's zero-based amplifier into a level: amplifier 0 (Strength I)
     * gives 1 and amplifier 1 gives 2. Returns 0 when there is no Strength.
     */
    public int getStrengthLevel(Player damager) {
        if (damager.getActivePotionEffects().isEmpty()) return 0;
        for (PotionEffect effect : damager.getActivePotionEffects()) {
            if (effect.getType().equals(PotionEffectType.INCREASE_DAMAGE)) {
                return effect.getAmplifier() + 1;
            }
        }
        return 0;
    }

    public boolean hasStrength(Player damager) {
        return damager.getActivePotionEffects().stream().anyMatch(effect -> effect.getType().equals(PotionEffectType.INCREASE_DAMAGE));
    }

    /**
     * True only when the attacker is falling, off the ground, not climbing, not blinded, not
     * riding anything, and the target is a living entity.
     */
    public static boolean isCritical(Player damager, Entity damaged) {
        return damager.getFallDistance() > 0.0F && !damager.isOnGround() && !isClimbing(damager) && !damager.hasPotionEffect(PotionEffectType.BLINDNESS) && !isPassenger(damager) && damaged instanceof LivingEntity;
    }
    public static boolean isCritical(Player damager) {
        return damager.getFallDistance() > 0.0F && !damager.isOnGround() && !isClimbing(damager) && !damager.hasPotionEffect(PotionEffectType.BLINDNESS) && !isPassenger(damager);
    }

    private static boolean isPassenger(Player damager) {
        return damager.getVehicle() != null;
    }

    /**
     * Spectators never count as climbing. Otherwise it tests the block at the player's feet:
     * ladder, vine, scaffolding, or an open trapdoor above a ladder facing the same way.
     */
    private static boolean isClimbing(Player player) {
        if (player.getGameMode() == GameMode.SPECTATOR) return false;
        Block block = player.getLocation().getBlock();
        Material type = block.getType();
        return (type.equals(Material.LADDER) || type.equals(Material.VINE) || type.equals(Material.SCAFFOLDING) || ((block.getBlockData() instanceof TrapDoor) && isTrapdoorWithLadder(block)));
    }

    // An open trapdoor counts as climbable when a ladder facing the same way is directly below it
    private static boolean isTrapdoorWithLadder(Block block) {
        if (!(block.getBlockData() instanceof TrapDoor) || !((TrapDoor) block.getBlockData()).isOpen()) {
            return false;
        } else {
            TrapDoor trapDoor = (TrapDoor) block.getBlockData();
            // Looks one block straight down. The cast to Ladder is reached only after && has
            // confirmed the type is LADDER.
            Block belowTrapDoor = block.getWorld().getBlockAt(block.getLocation().clone().subtract(0.0D, 1.0D, 0.0D));
            return belowTrapDoor.getType().equals(Material.LADDER) && ((Ladder)belowTrapDoor.getBlockData()).getFacing() == trapDoor.getFacing();
        }
    }
}
