// Stand-in for Bukkit's chat colours: a colour is the section sign and its code.
package org.bukkit;

public enum ChatColor {
	RED('c'), GREEN('a');

	final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char alternate, String text) {
		return text.replaceAll(alternate + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
