/*
 * Sends Yummi-prefixed text to the server log, or to an online player found by name; text sent to
 * a player is also written to the log, tagged with the sender's name.
 */
package me.Boa.Yummi;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class yLogger {

	
	private Logger log;
	
	public yLogger(Logger l) {
		this.log = l;
	}
	
	public void Output(String Message, String sender, boolean isConsole) {
		if (isConsole) {
			this.log.info("[Yummi] " + Message);
		}
		else {
			// The player is looked up by name on each call, so sender must name an online player,
			// since Bukkit returns null otherwise.
			Bukkit.getPlayer(sender).sendMessage(ChatColor.LIGHT_PURPLE + "[Yummi] " + ChatColor.WHITE + Message);
			this.log.info("[Yummi] " + sender + ": " + Message);
		}
	}
	
	/**
	 * Lists the command words; the console gets log lines only, while a player gets chat lines
	 * only, with nothing written to the log.
	 */
	public void Known(String sender, boolean isConsole) {
		if (isConsole) {
			this.log.info("[Yummi] This is what Yummi knows:");
			this.log.info(" - install");
			this.log.info(" - update");
			this.log.info(" - remove");
			this.log.info(" - enable");
			this.log.info(" - disable");
			this.log.info(" - reload");
		}
		else {
			Bukkit.getPlayer(sender).sendMessage(ChatColor.LIGHT_PURPLE + "[Yummi] " + ChatColor.WHITE + "This is what Yummi knows:");
			Bukkit.getPlayer(sender).sendMessage(ChatColor.WHITE + " - install");
			Bukkit.getPlayer(sender).sendMessage(ChatColor.WHITE + " - update");
			Bukkit.getPlayer(sender).sendMessage(ChatColor.WHITE + " - remove");
			Bukkit.getPlayer(sender).sendMessage(ChatColor.WHITE + " - enable");
			Bukkit.getPlayer(sender).sendMessage(ChatColor.WHITE + " - disable");
			Bukkit.getPlayer(sender).sendMessage(ChatColor.WHITE + " - reload");
		}
	}
}
