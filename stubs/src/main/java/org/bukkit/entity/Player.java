// Stand-in for Bukkit's Player (see README.md): what a player receives is printed on standard output.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Location location = new Location();
	private boolean op;

	public Player(String name) {
		this.name = name;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Prints a line here; Bukkit plays the sound to the player's client.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println(name + " hears " + sound + " volume " + volume + " pitch " + pitch);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(name + " receives: " + message);
	}
}
