// Stand-in for Forge's config (part of the host's stand-in, see README): a small working replacement
// that reads and writes Forge's .cfg text format: a ~CONFIG_VERSION line, "category {" ... "}" blocks,
// "#" comment lines, B:/I:/D:/S: entries, and "S:key <" ... ">" lists.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {
	private final File file;
	private final String definedConfigVersion;
	private String loadedConfigVersion;
	private final Map<String, ConfigCategory> categories = new TreeMap<>();

	public Configuration(File file, String configVersion) {
		this.file = file;
		// Nothing is read here, so load() must run before any get; Forge's constructor already
		// loads the file itself.
		this.definedConfigVersion = configVersion;
	}

	/** A missing file is created; a new or empty file counts as of the defined version. */
	public void load() {
		categories.clear();
		loadedConfigVersion = null;
		try {
			file.getAbsoluteFile().getParentFile().mkdirs();
			if (file.createNewFile() || file.length() == 0) {
				loadedConfigVersion = definedConfigVersion;
				return;
			}
			ConfigCategory category = null;
			Property list = null;
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				line = line.trim();
				if (list != null) {
					if (line.equals(">")) {
						list = null;
					} else {
						list.addValue(line);
					}
				} else if (line.startsWith("~CONFIG_VERSION:")) {
					loadedConfigVersion = line.substring(16).trim();
				} else if (line.endsWith("{")) {
					category = getCategory(line.substring(0, line.length() - 1).trim());
				} else if (line.equals("}")) {
					category = null;
				} else if (category != null && line.length() > 2 && line.charAt(1) == ':') {
					if (line.endsWith("<")) {
						list = new Property(line.substring(2, line.length() - 1).trim(), line.charAt(0), null, new String[0]);
						category.properties.put(list.name, list);
					} else {
						int equals = line.indexOf('=');
						// The key is taken exactly as written; Forge's parser also strips the
						// quotes it writes around keys holding special characters.
						Property property = new Property(line.substring(2, equals), line.charAt(0), line.substring(equals + 1), null);
						category.properties.put(property.name, property);
					}
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void save() {
		// The version line is written even when no version was defined, as null, while Forge
		// writes it only for a defined version.
		StringBuilder out = new StringBuilder("# Configuration file\n\n~CONFIG_VERSION: " + definedConfigVersion + "\n\n");
		for (ConfigCategory category : categories.values()) {
			out.append(category.name).append(" {\n");
			for (Property property : category.properties.values()) {
				if (property.comment != null) {
					for (String line : property.comment.split("\n")) {
						out.append("    # ").append(line).append('\n');
					}
				}
				out.append("    ").append(property.type).append(':').append(property.name);
				if (property.values != null) {
					out.append(" <\n");
					for (String value : property.values) {
						out.append("        ").append(value).append('\n');
					}
					out.append("     >\n\n");
				} else {
					out.append('=').append(property.value).append("\n\n");
				}
			}
			out.append("}\n\n\n");
		}
		try {
			file.getAbsoluteFile().getParentFile().mkdirs();
			Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public String getLoadedConfigVersion() {
		return loadedConfigVersion;
	}

	public ConfigCategory getCategory(String category) {
		return categories.computeIfAbsent(category, ConfigCategory::new);
	}

	public void removeCategory(ConfigCategory category) {
		categories.remove(category.name);
	}

	/** Stored for the config screens; the file doesn't record it. */
	public void setCategoryRequiresMcRestart(String category, boolean requiresMcRestart) {
		getCategory(category).requiresMcRestart = requiresMcRestart;
	}

	public boolean hasKey(String category, String key) {
		return categories.containsKey(category) && categories.get(category).properties.containsKey(key);
	}

	public void moveProperty(String oldCategory, String propName, String newCategory) {
		Property property = getCategory(oldCategory).properties.remove(propName);
		if (property != null) {
			getCategory(newCategory).properties.put(propName, property);
		}
	}

	public Property get(String category, String key, boolean defaultValue) {
		return get(category, key, defaultValue, null);
	}

	public Property get(String category, String key, boolean defaultValue, String comment) {
		return get(category, key, 'B', Boolean.toString(defaultValue), null, comment);
	}

	public Property get(String category, String key, int defaultValue, String comment) {
		return get(category, key, 'I', Integer.toString(defaultValue), null, comment);
	}

	public Property get(String category, String key, double defaultValue, String comment) {
		return get(category, key, 'D', Double.toString(defaultValue), null, comment);
	}

	public Property get(String category, String key, String defaultValue, String comment) {
		return get(category, key, 'S', defaultValue, null, comment);
	}

	public Property get(String category, String key, String[] defaultValues, String comment) {
		return get(category, key, 'S', null, defaultValues.clone(), comment);
	}

	/** The stored entry with this default and comment, or a new entry holding the default. */
	private Property get(String category, String key, char type, String defaultValue, String[] defaultValues, String comment) {
		Map<String, Property> properties = getCategory(category).properties;
		Property property = properties.get(key);
		if (property == null || (property.values == null) != (defaultValues == null)) {
			property = new Property(key, type, defaultValue, defaultValues == null ? null : defaultValues.clone());
			properties.put(key, property);
		}
		property.type = type;
		property.defaultValue = defaultValue;
		property.defaultValues = defaultValues;
		property.comment = comment;
		return property;
	}
}
