// Stand-in for PermissionsEx: a player is in a group when it holds the node group.<name>.
package ru.tehkode.permissions.bukkit;

import org.bukkit.entity.Player;

public class PermissionsEx {

	public interface User {
		boolean inGroup(String group);
	}

	public static User getUser(Player p) {
		return group -> p.hasPermission("group." + group);
	}
}
