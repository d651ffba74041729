// Stand-in for Forge's config (part of the host's stand-in, see README): a small working replacement.
package net.minecraftforge.common.config;

import java.util.Map;
import java.util.TreeMap;

public class ConfigCategory {
	final String name;
	final Map<String, Property> properties = new TreeMap<>();
	boolean requiresMcRestart;

	ConfigCategory(String name) {
		this.name = name;
	}
}
