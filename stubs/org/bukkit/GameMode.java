// Bukkit stand-in.
package org.bukkit;

public enum GameMode { SPECTATOR }
