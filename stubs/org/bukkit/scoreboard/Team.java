// Stand-in for the Bukkit API: a team whose prefix shows before its players' names.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {

	public final Set<String> players = new HashSet<>();
	private String prefix = "";

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * Bukkit also drops the name from its other team.
	 */
	public void addPlayer(Player p) {
		players.add(p.getName());
	}
}
