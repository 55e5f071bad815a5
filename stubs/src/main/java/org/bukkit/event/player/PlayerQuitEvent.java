// Stand-in for Bukkit's event of this name (see README.md): fired when a player leaves.
package org.bukkit.event.player;

/**
 * This event carries no player, unlike Bukkit's, which has getPlayer().
 */
public class PlayerQuitEvent {
}
