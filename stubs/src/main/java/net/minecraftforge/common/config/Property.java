// Stand-in for Forge's config (part of the host's stand-in, see README): a small working replacement.
// A value that doesn't parse as its type reads as the default.
package net.minecraftforge.common.config;

import java.util.Arrays;

public class Property {
	final String name;
	char type;
	String value, defaultValue, comment;
	String[] values, defaultValues;

	Property(String name, char type, String value, String[] values) {
		this.name = name;
		this.type = type;
		this.value = value;
		this.values = values;
	}

	void addValue(String listValue) {
		values = Arrays.copyOf(values, values.length + 1);
		values[values.length - 1] = listValue;
	}

	public boolean getBoolean() {
		return Boolean.parseBoolean(value.equals("true") || value.equals("false") ? value : defaultValue);
	}

	public int getInt() {
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return Integer.parseInt(defaultValue);
		}
	}

	public double getDouble() {
		try {
			return Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return Double.parseDouble(defaultValue);
		}
	}

	public String getString() {
		return value;
	}

	public String[] getStringList() {
		return values.clone();
	}

	public String[] getDefaults() {
		return defaultValues.clone();
	}

	/**
	 * No changed flag is set by these setters, while Forge's setters also mark the property as
	 * changed.
	 */
	public void setValue(boolean newValue) {
		value = Boolean.toString(newValue);
	}

	public void setValue(int newValue) {
		value = Integer.toString(newValue);
	}

	public void setValue(double newValue) {
		value = Double.toString(newValue);
	}

	public void setValue(String newValue) {
		value = newValue;
	}

	public void setValues(String[] newValues) {
		values = newValues.clone();
	}

	public void setToDefault() {
		value = defaultValue;
		if (defaultValues != null) {
			values = defaultValues.clone();
		}
	}
}
