// Part of the stand-in for the Bukkit 1.8 API and server (stubs/bukkit, see README).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Values read from a YAML file, with a second tree of defaults behind them; paths are dotted. */
public abstract class FileConfiguration {
	private final Map<String, Object> defaults;
	private final Map<String, Object> values;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	protected FileConfiguration(Map<String, Object> defaults, Map<String, Object> values) {
		this.defaults = defaults != null ? defaults : new LinkedHashMap<String, Object>();
		this.values = values != null ? values : new LinkedHashMap<String, Object>();
	}

	public String getString(String path) {
		Object value = get(path);
		return value != null ? value.toString() : null;
	}

	public boolean getBoolean(String path) {
		// A value that is set but is not a Boolean gives false in this stub, while Bukkit then
		// falls back to the Boolean default.
		return Boolean.TRUE.equals(get(path));
	}

	public FileConfigurationOptions options() {
		return options;
	}

	/** Writes the values, with every default they lack when copyDefaults is on. */
	public void save(File file) throws IOException {
		if (options.copyDefaults)
			copy(defaults, values);
		file.getParentFile().mkdirs();
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(dumper).dump(values, out);
		}
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	private static Object find(Object section, String path) {
		for (String key : path.split("\\.")) {
			if (!(section instanceof Map))
				return null;
			section = ((Map<?, ?>) section).get(key);
		}
		return section;
	}

	@SuppressWarnings("unchecked")
	private static void copy(Map<String, Object> from, Map<String, Object> to) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object have = to.get(entry.getKey());
			if (have == null)
				to.put(entry.getKey(), entry.getValue());
			else if (have instanceof Map && entry.getValue() instanceof Map)
				copy((Map<String, Object>) entry.getValue(), (Map<String, Object>) have);
		}
	}
}
