// Stand-in for the Bukkit API: whoever sends a command.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	// the console holds every node; Player checks its own
	default boolean hasPermission(String node) {
		// Bukkit leaves this abstract.
		return true;
	}
}
