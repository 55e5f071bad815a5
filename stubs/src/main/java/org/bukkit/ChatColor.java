// Stand-in for Bukkit's enum of this name (see README.md): each color turns into its Minecraft formatting code.
package org.bukkit;

public enum ChatColor {
	GRAY('7'), DARK_RED('4'), RED('c'), WHITE('f'), BOLD('l'), STRIKETHROUGH('m'), ITALIC('o'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
