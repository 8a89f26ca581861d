// Stand-in for Bukkit's Player, an online player: its chat goes to standard output.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Prints to standard output, not to a player's client.
	 */
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
}
