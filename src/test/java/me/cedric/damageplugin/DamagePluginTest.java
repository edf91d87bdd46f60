/*
 * Drives the plugin end to end through StandInServer. Each test enables the plugin into a
 * temporary folder, fires mocked Bukkit events or packet events at the registered handlers, and
 * verifies the damage, durability and cancellation calls made on those mocks. Settings are changed
 * by editing the plugin's config.yml on disk and then dispatching the reload command. A later call
 * in a test therefore sees every value that its earlier set calls wrote.
 */
package me.cedric.damageplugin;

import static org.bukkit.Material.*;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.*;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.potion.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class DamagePluginTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final StandInServer server = new StandInServer();
    private final CommandSender op = mock(CommandSender.class);
    /**
     * This is the static set held by the ProtocolLib stub, shared by every server and every test
     * instance; the plugin's packet listeners land here in the order they were added.
     */
    private final Set<PacketListener> listeners = ProtocolLibrary.getProtocolManager().getPacketListeners();

    @Before
    public void enable() throws Exception {
        // Cleared first because the set outlives each test; otherwise listeners from earlier
        // enables would come before this test's own when the set is iterated.
        listeners.clear();
        when(op.hasPermission("damageplugin.reload")).thenReturn(true);
        // The data folder is named after the name in plugin.yml, which set assumes to be
        // DamagePlugin.
        server.enable(folder.getRoot());
    }

    private void set(String key, Object value) throws Exception {
        Path config = folder.getRoot().toPath().resolve("DamagePlugin/config.yml");
        // The regex rewrites the rest of the key's line, because . stops at a newline; for
        // example, set("chance-for-armor-to-break", 0) leaves that line as
        // chance-for-armor-to-break: 0. A key absent from the file changes nothing and raises no
        // error.
        Files.writeString(config, Files.readString(config).replaceAll(key + ": .*", key + ": " + value));
        server.dispatchCommand(op, "damageplugin reload");
    }

    @Test
    public void reloadCommandAnswersOnlyWithThePermission() {
        // hasPermission is unstubbed on this mock and returns false, so guest holds no permission.
        CommandSender guest = mock(CommandSender.class);
        server.dispatchCommand(op, "damageplugin reload");
        // An unknown subcommand from a permitted sender must get the usage line instead.
        server.dispatchCommand(op, "damageplugin other");
        server.dispatchCommand(guest, "damageplugin reload");
        verify(op).sendMessage("Config reloaded!");
        verify(op).sendMessage("/damageplugin reload");
        verify(guest, never()).sendMessage(anyString());
    }

    private PacketEvent send(PacketListener listener, Particle particle) {
        PacketEvent event = mock(PacketEvent.class, RETURNS_DEEP_STUBS);
        when(event.getPacket().getNewParticles().read(0).getParticle()).thenReturn(particle);
        listener.onPacketSending(event);
        return event;
    }

    @Test
    public void eachParticleListenerHidesOnlyItsOwnParticle() throws Exception {
        // Relies on registration order: the sweep listener is expected first and the
        // damage-indicator listener second.
        Iterator<PacketListener> added = listeners.iterator();
        PacketListener sweep = added.next(), indicator = added.next();
        verify(send(sweep, Particle.SWEEP_ATTACK)).setCancelled(true);
        verify(send(sweep, Particle.DAMAGE_INDICATOR), never()).setCancelled(true);
        verify(send(indicator, Particle.DAMAGE_INDICATOR)).setCancelled(true);
        verify(send(indicator, Particle.SWEEP_ATTACK), never()).setCancelled(true);

        set("disable-sweeping-edge", false);
        set("disable-damage-indicator-particle", false);
        // Listeners are only added at enable time, so a new server enables the plugin against the
        // edited file; with both settings false, no packet listener may be added.
        listeners.clear();
        new StandInServer().enable(folder.getRoot());
        assertTrue(listeners.isEmpty());
    }

    private Player player(Material hand, float fallDistance, PotionEffect... effects) {
        // Deep stubs let each chained getter be stubbed; unstubbed ones return defaults, such as
        // false from isOnGround.
        Player player = mock(Player.class, RETURNS_DEEP_STUBS);
        when(player.getInventory().getItemInMainHand().getType()).thenReturn(hand);
        when(player.getLocation().getBlock().getType()).thenReturn(AIR);
        when(player.getVehicle()).thenReturn(null);
        when(player.getFallDistance()).thenReturn(fallDistance);
        when(player.getActivePotionEffects()).thenReturn(List.of(effects));
        return player;
    }

    private EntityDamageByEntityEvent hit(Entity damager, Entity target, double damage) throws Exception {
        EntityDamageByEntityEvent event = mock(EntityDamageByEntityEvent.class);
        when(event.getDamager()).thenReturn(damager);
        when(event.getEntity()).thenReturn(target);
        when(event.getDamage()).thenReturn(damage);
        server.callEvent(event);
        return event;
    }

    @Test
    public void playerHitsFollowTheDamageRules() throws Exception {
        // getAmplifier is left unstubbed, so it returns 0.
        PotionEffect strength1 = mock(PotionEffect.class);
        when(strength1.getType()).thenReturn(PotionEffectType.INCREASE_DAMAGE);
        Player target = player(AIR, 0);
        verify(hit(player(IRON_AXE, 0), target, 8.0)).setDamage(2.0);
        // With amplifier 0, the 6.0 hit becomes 6.0 * 1.2 = 7.2 when there is no fall. The next
        // case expects 6.0 * 1.5 * 1.2 = 10.8 once the attacker has fallen 1 block, while
        // isOnGround stays false.
        verify(hit(player(AIR, 0, strength1), target, 6.0)).setDamage(6.0 * 1.0 * 1.2);
        verify(hit(player(AIR, 1, strength1), target, 6.0)).setDamage(6.0 * 1.5 * 1.2);

        Entity zombie = mock(Entity.class);
        // Only player-on-player hits are adjusted: a non-player damager or a non-player target
        // must leave the damage alone.
        verify(hit(zombie, target, 5.0), never()).setDamage(anyDouble());
        verify(hit(target, zombie, 5.0), never()).setDamage(anyDouble());
    }

    @Test
    public void sweepDamageIsCancelledWhileTheSettingIsTrue() throws Exception {
        EntityDamageEvent sweep = mock(EntityDamageEvent.class);
        when(sweep.getCause()).thenReturn(EntityDamageEvent.DamageCause.ENTITY_SWEEP_ATTACK);
        server.callEvent(sweep);
        set("disable-sweeping-edge", false);
        server.callEvent(sweep);
        verify(sweep).setCancelled(true); // once, before the reload
    }

    private PlayerItemDamageEvent wear(Material type, int unbreaking) throws Exception {
        // The unbreaking level is exposed both through the enchantment map and through
        // getEnchantmentLevel, so the plugin may read it either way.
        PlayerItemDamageEvent event = mock(PlayerItemDamageEvent.class, RETURNS_DEEP_STUBS);
        when(event.getItem().getType()).thenReturn(type);
        when(event.getItem().getEnchantments()).thenReturn(Map.of(Enchantment.DURABILITY, unbreaking));
        when(event.getItem().getEnchantmentLevel(Enchantment.DURABILITY)).thenReturn(unbreaking);
        server.callEvent(event);
        return event;
    }

    @Test
    public void unbreakingDiamondArmorWearsByTheRolls() throws Exception {
        set("chance-to-lose-double-durability-points", 0);
        set("chance-for-armor-to-break", 100);
        // Break chance 100 with double chance 0 expects 2 points. Raising double chance to 100
        // gives 4. Break chance 0 then expects 0, even with double chance still at 100. Settings
        // carry over between these calls because set rewrites the file.
        verify(wear(DIAMOND_CHESTPLATE, 3)).setDamage(2);
        set("chance-to-lose-double-durability-points", 100);
        verify(wear(DIAMOND_CHESTPLATE, 3)).setDamage(4);
        set("chance-for-armor-to-break", 0);
        verify(wear(DIAMOND_CHESTPLATE, 3)).setDamage(0);

        // Unbreaking 2, and an iron axe even with unbreaking 3, must leave the event's damage
        // untouched.
        verify(wear(DIAMOND_CHESTPLATE, 2), never()).setDamage(anyInt());
        verify(wear(IRON_AXE, 3), never()).setDamage(anyInt());
    }
}
