// Stand-in for the Bukkit server, run in a server folder: loads plugins/*.jar by name only, and the
// plug-in that plugin.yml names, then hands it typed lines ("Steve: yummi" is the player Steve's).
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface; this class instead runs its own console loop.
 */
public class Server {
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s %5$s%n");
		PluginManager plugins = Bukkit.getPluginManager();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			plugins.loadPlugin(new Plugin(jar.getName().replace(".jar", "")));
		}
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
		plugins.loadPlugin(plugin);
		CommandSender console = () -> "CONSOLE";
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] typed = in.nextLine().split(": ", 2);
			CommandSender sender = typed.length > 1 ? Bukkit.players.computeIfAbsent(typed[0], Player::new) : console;
			String[] words = typed[typed.length - 1].trim().split(" +");
			plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
