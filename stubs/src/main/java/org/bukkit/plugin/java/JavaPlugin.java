// Stand-in for the Bukkit API: the base of a plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import org.bspfsystems.yamlconfiguration.configuration.MemoryConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private FileConfiguration config;

	public static class Description {
		private YamlConfiguration yml = load("/plugin.yml");

		public String getName() { return yml.getString("name"); }
		public String getVersion() { return yml.getString("version"); }
		public String getMain() { return yml.getString("main"); }
	}

	private static YamlConfiguration load(String resource) {
		return YamlConfiguration.loadConfiguration(new InputStreamReader(JavaPlugin.class.getResourceAsStream(resource)));
	}

	private static <T extends MemoryConfiguration> T copy(MemoryConfiguration from, T to) {
		for (String key : from.getKeys(false))
			to.set(key, from.get(key));
		return to;
	}

	/**
	 * This rereads plugin.yml from the classpath on every call, unlike Bukkit, which returns the
	 * same PluginDescriptionFile each time.
	 */
	public Description getDescription() { return new Description(); }
	public File getDataFolder() { return new File("plugins", getDescription().getName()); }
	public Bukkit getServer() { return Bukkit.getServer(); }

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration();
		config.setDefaults(load("/config.yml"));
		File file = new File(getDataFolder(), "config.yml");
		if (file.exists())
			copy(YamlConfiguration.loadConfiguration(file), config);
	}

	public void saveConfig() {
		try {
			copy(getConfig(), new YamlConfiguration()).save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
