// Stand-in for the Bukkit API: chat colours.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GREEN('a'), RED('c');

	private char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00a7" + code; }
}
