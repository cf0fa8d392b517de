// Stand-in for a Bukkit configuration: YAML maps read by dotted paths, falling back on the defaults.
package org.bukkit.configuration;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	final Map<String, Object> values;
	final ConfigurationSection defaults;

	public ConfigurationSection(Map<String, Object> values, ConfigurationSection defaults) {
		this.values = values == null ? Map.of() : values;
		this.defaults = defaults;
	}

	Object find(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	Object get(String path) {
		Object value = find(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public boolean isSet(String path) {
		return find(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : List.of();
	}

	/**
	 * A non-number entry throws here, whereas Bukkit parses or skips it.
	 */
	public List<Integer> getIntegerList(String path) {
		return getList(path).stream().map(value -> ((Number) value).intValue()).toList();
	}

	public List<String> getStringList(String path) {
		return getList(path).stream().map(String::valueOf).toList();
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value, null) : null;
	}

	/**
	 * The deep flag is ignored and only top-level keys are given, whereas Bukkit lists nested
	 * paths when it is true.
	 */
	public Set<String> getKeys(boolean deep) {
		return values.keySet();
	}
}
