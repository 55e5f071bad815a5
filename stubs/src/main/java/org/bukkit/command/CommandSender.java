// Stand-in for Bukkit's interface of this name (see README.md).
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
