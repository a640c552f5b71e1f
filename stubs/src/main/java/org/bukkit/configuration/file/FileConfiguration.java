// Stand-in for the Bukkit API: a plug-in's settings, in a served port of Bukkit's configuration.
package org.bukkit.configuration.file;

import org.bspfsystems.yamlconfiguration.configuration.MemoryConfiguration;

public class FileConfiguration extends MemoryConfiguration {
}
