// Stand-in for Bukkit's Plugin: a named plug-in, enabled or not.
package org.bukkit.plugin;

/**
 * A class here, not an interface as in Bukkit.
 */
public class Plugin {
	String name = getClass().getSimpleName();
	boolean enabled;

	public Plugin() {
	}

	public Plugin(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void onEnable() {
	}
}
