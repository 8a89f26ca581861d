/*
 * Reads up to 50 non-blank repository lines from repos.txt in the data folder when enabled, then
 * handles commands made of a subcommand and a plug-in name. Enable, disable, reload and remove act
 * on the loaded plug-in and then report its state. Install and update pass the name and repository
 * list to yRepoPlugin and download the jar URL it yields through yDownload.
 */
package me.Boa.Yummi;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Yummi extends JavaPlugin {

	private yLogger log;
	private yDownload Downloader;
	/**
	 * Fixed at 50 slots, so repository lines past the 50th are dropped in onEnable.
	 */
	private String[] Repos = new String[50];

	public void onEnable() {
		this.log = new yLogger(getLogger());
		this.Downloader = new yDownload();
		getDataFolder().mkdirs();
		// Unused slots hold empty strings rather than null, whether or not repos.txt can be read.
		Arrays.fill(Repos, "");
		try {
			int i = 0;
			for (String line : Files.readAllLines(new File(getDataFolder(), "repos.txt").toPath())) {
				// Blank lines are skipped and i counts only kept entries, so the 51st kept line
				// and later are ignored.
				if (!line.trim().isEmpty() && i < Repos.length) {
					Repos[i++] = line.trim();
				}
			}
		}
		catch (IOException e) {
			// A missing or unreadable repos.txt leaves every slot empty, and the message goes out
			// with an empty sender name and the console flag set.
			log.Output("No repositories: " + e.getMessage(), "", true);
		}
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String name = sender.getName();
		boolean isConsole = !(sender instanceof Player);
		// Fewer than two arguments gives an empty sub, which fails the match below, so args[1]
		// exists past that check.
		String sub = args.length < 2 ? "" : args[0].toLowerCase();
		// matches needs the whole string, so "installs" is rejected; only the subcommand is
		// lowercased, never the plug-in name.
		if (!sub.matches("install|update|remove|enable|disable|reload")) {
			log.Known(name, isConsole);
			return true;
		}
		PluginManager manager = Bukkit.getPluginManager();
		Plugin loaded = manager.getPlugin(args[1]);
		// reload disables and then enables, and remove also disables before it deletes the jar.
		if (loaded != null && sub.matches("remove|disable|reload")) {
			manager.disablePlugin(loaded);
		}
		if (loaded != null && sub.matches("enable|reload")) {
			manager.enablePlugin(loaded);
		}
		if (sub.equals("remove")) {
			File jar = new File("plugins", args[1] + ".jar");
			// The parent check stops names with separators: "../target/A" gives the parent
			// "plugins/../target", so delete is never tried.
			log.Output(jar.getParent().equals("plugins") && jar.delete() ? "Removed " + jar : "No " + jar + " to remove", name, isConsole);
		}
		if (!sub.matches("install|update")) {
			// Every non-download command reaches this, remove included, and it reports the state
			// left by the steps above.
			log.Output(loaded == null ? args[1] + " is not loaded" : loaded.getName() + " is " + (loaded.isEnabled() ? "enabled" : "disabled"), name, isConsole);
			return true;
		}
		String folder = "plugins/";
		if (sub.equals("update")) {
			// update saves the jar into Bukkit's update folder under plugins, creating it if
			// missing.
			folder += Bukkit.getUpdateFolder() + "/";
			new File(folder).mkdirs();
		}
		yRepoPlugin plugin = new yRepoPlugin(args[1], Repos, Downloader, log);
		if (plugin.getFailed()) {
			log.Output(args[1] + " was not found", name, isConsole);
		}
		else if (Downloader.getFile(plugin.getURL(), folder + plugin.getName() + ".jar")) {
			log.Output("Installed " + plugin.getName() + " " + plugin.getVersion() + " in " + folder, name, isConsole);
		}
		else {
			log.Output("Could not download " + plugin.getName(), name, isConsole);
		}
		return true;
	}
}
