// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package com.mojang.realmsclient.gui;

public enum ChatFormatting {
	GRAY('7');

	private final char code;

	ChatFormatting(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
