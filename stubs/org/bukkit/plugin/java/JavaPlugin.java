// Stand-in for the Bukkit API: a plug-in with its config.yml, read and written with SnakeYAML.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	public File dataFolder;
	private Config config;

	public static class Config {
		final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
		boolean copyDefaults;

		public Config options() {
			return this;
		}

		public void copyDefaults(boolean copy) {
			copyDefaults = copy;
		}

		public String getString(String key) {
			// A value that is not a String throws ClassCastException here, whereas Bukkit's
			// getString returns the value's toString.
			return (String) values.getOrDefault(key, defaults.get(key));
		}
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public Config getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		File f = new File(dataFolder, "config.yml");
		config = new Config();
		try (InputStream d = getClass().getResourceAsStream("/config.yml");
				InputStream v = f.exists() ? new FileInputStream(f) : InputStream.nullInputStream()) {
			config.defaults.putAll(new Yaml().load(d));
			Map<String, Object> file = new Yaml().load(v);
			if (file != null) {
				config.values.putAll(file);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		Map<String, Object> out = new LinkedHashMap<>(getConfig().copyDefaults ? config.defaults : Map.of());
		out.putAll(config.values);
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dataFolder.mkdirs();
		try (Writer w = new FileWriter(new File(dataFolder, "config.yml"), StandardCharsets.UTF_8)) {
			new Yaml(o).dump(out, w);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
