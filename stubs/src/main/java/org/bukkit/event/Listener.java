// Stand-in for Bukkit's interface of this name (see README.md).
package org.bukkit.event;

public interface Listener {
}
