// Stand-in for the Bukkit API: an online player with the permission nodes it holds.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final String[] permissions;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	/**
	 * Unlike Bukkit, no plugin.yml defaults apply here.
	 */
	public boolean hasPermission(String node) {
		return Arrays.stream(permissions).anyMatch(node::equalsIgnoreCase);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
