// Stand-in for Bukkit's JavaPlugin: a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class JavaPlugin extends Plugin {
	public Logger getLogger() {
		return Logger.getLogger(getName());
	}

	/**
	 * Bukkit uses the jar's folder; here always plugins.
	 */
	public File getDataFolder() {
		return new File("plugins", getName());
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
