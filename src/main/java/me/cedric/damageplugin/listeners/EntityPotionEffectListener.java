/*
 * A listener type with no handler methods, so it reacts to no events.
 */
package me.cedric.damageplugin.listeners;

import org.bukkit.event.Listener;

public class EntityPotionEffectListener implements Listener {

}
