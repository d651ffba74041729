// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.util.text;

public enum TextFormatting {
	AQUA('b'), GRAY('7'), RED('c'), YELLOW('e'), RESET('r');

	private final char code;

	TextFormatting(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
