// Stand-in for Bukkit's plug-in base class: its config is plugins/<name>/config.yml, with its jar's config.yml as defaults.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin {
	Server server;
	File configFile;
	ClassLoader loader;
	boolean enabled;
	ConfigurationSection config;

	// Called by the server.
	public void enable(Server server, String name, File dataFolder, ClassLoader loader) {
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
		this.loader = loader;
		// A plug-in is listed only once it is enabled, so one enabled later is not found yet,
		// whereas Bukkit lists every loaded plug-in.
		server.getPluginManager().plugins.put(name, this);
		enabled = true;
		onEnable();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public ConfigurationSection getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try (InputStream defaults = loader.getResourceAsStream("config.yml")) {
			Yaml yaml = new Yaml();
			config = new ConfigurationSection(configFile.exists() ? yaml.load(Files.readString(configFile.toPath())) : null, new ConfigurationSection(defaults == null ? null : yaml.load(defaults), null));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		if (configFile.exists()) {
			return;
		}
		configFile.getParentFile().mkdirs();
		try (InputStream defaults = loader.getResourceAsStream("config.yml")) {
			Files.copy(defaults, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
