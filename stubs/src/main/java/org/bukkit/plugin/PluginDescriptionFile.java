// Stand-in for Bukkit's PluginDescriptionFile: what plugin.yml says of a plug-in.
package org.bukkit.plugin;

import java.util.Collection;

public class PluginDescriptionFile {

	private final String name;
	private final String version;
	private final String main;
	private final Collection<String> commands;

	public PluginDescriptionFile(String name, String version, String main, Collection<String> commands) {
		this.name = name;
		this.version = version;
		this.main = main;
		this.commands = commands;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	/**
	 * Bukkit returns a map from each command name to its settings; this stub keeps only the names.
	 */
	public Collection<String> getCommands() {
		return commands;
	}
}
