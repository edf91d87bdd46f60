// Bukkit stand-in.
package org.bukkit;

public enum Particle { SWEEP_ATTACK, DAMAGE_INDICATOR }
