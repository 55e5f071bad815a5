// Stand-in for Bukkit's class of this name (see README.md): the stand-in has no world, so a location holds nothing.
package org.bukkit;

public class Location {
}
