// Stand-in for Bukkit's class of this name (see README.md): not the real Bukkit API.
package org.bukkit;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	static void setServer(Server server) {
		// This stub overwrites on every call; Bukkit's setServer throws once a server is set.
		Bukkit.server = server;
	}
}
