// Stand-in for Bukkit's ChatColor: the colours Yummi uses, printed as their colour codes.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only two of Bukkit's colours are defined here.
	 */
	LIGHT_PURPLE('d'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00A7" + code;
	}
}
