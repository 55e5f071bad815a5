// Stand-in for Bukkit's enum of this name (see README.md).
package org.bukkit.event;

public enum EventPriority {
	LOW
}
