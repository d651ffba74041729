// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.client.resources;

import java.util.Locale;

public class Language {
	final String code;
	private final String name, region;
	final boolean unicode;

	Language(String code, String name, String region, boolean unicode) {
		this.code = code;
		this.name = name;
		this.region = region;
		this.unicode = unicode;
	}

	public Locale getJavaLocale() {
		return new Locale(code.substring(0, 2), code.substring(3).toUpperCase(Locale.ROOT));
	}

	@Override
	public String toString() {
		return name + " (" + region + ")";
	}
}
