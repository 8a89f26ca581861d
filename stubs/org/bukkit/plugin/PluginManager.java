// Stand-in for Bukkit's PluginManager: the loaded plug-ins by name.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
	private final Map<String, Plugin> plugins = new HashMap<>();

	public void loadPlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
		// Unlike Bukkit, loading here also enables the plug-in.
		enablePlugin(plugin);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void enablePlugin(Plugin plugin) {
		plugin.enabled = true;
		plugin.onEnable();
	}

	public void disablePlugin(Plugin plugin) {
		plugin.enabled = false;
	}
}
