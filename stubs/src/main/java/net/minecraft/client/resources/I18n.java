// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;

public class I18n {
	static final Map<String, String> TABLE = new HashMap<>();

	/** The key itself when no lang file has it. */
	public static String func_135052_a(String key, Object... parameters) {
		String format = TABLE.get(key);
		return format == null ? key : String.format(format, parameters);
	}
}
