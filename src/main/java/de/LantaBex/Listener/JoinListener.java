/*
 * On join, gives the player a nametag prefix by placing them in a scoreboard team named after them
 * on the main scoreboard. The rank is picked from highest to lowest, matching either a Prefix.*
 * permission or membership in the PermissionsEx group of that name. The first match wins, and a
 * player matching none gets SpielerPrefix. The prefix text comes from config with '&' codes
 * translated, and setPrefix stores it on the team.
 */
package de.LantaBex.Listener;

import de.LantaBex.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class JoinListener implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		// Either check is enough: a player in the Owner group without the Prefix.Owner node still
		// gets OwnerPrefix. Because || short-circuits, PermissionsEx is only asked when the
		// permission check fails.
		if (p.hasPermission("Prefix.Owner") || PermissionsEx.getUser(p).inGroup("Owner")) {
			setPrefix(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("OwnerPrefix")));

		} else if (p.hasPermission("Prefix.Admin") || PermissionsEx.getUser(p).inGroup("Admin")) {
			setPrefix(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("AdminPrefix")));
			
		} else if (p.hasPermission("Prefix.Developer") || PermissionsEx.getUser(p).inGroup("Developer")) {
			setPrefix(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("DeveloperPrefix")));
			
		} else if (p.hasPermission("Prefix.SrMod") || PermissionsEx.getUser(p).inGroup("SrMod")) {
			setPrefix(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("SrModeratorPrefix")));
			
		} else if (p.hasPermission("Prefix.Mod") || PermissionsEx.getUser(p).inGroup("Mod")) {
			setPrefix(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("ModeratorPrefix")));
			
		} else if (p.hasPermission("Prefix.Supporter") || PermissionsEx.getUser(p).inGroup("Supporter")) {
			setPrefix(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("SupporterPrefix")));
			
		} else if (p.hasPermission("Prefix.Builder") || PermissionsEx.getUser(p).inGroup("Builder")) {
			setPrefix(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("BuilderPrefix")));
			
		} else if (p.hasPermission("Prefix.Youtuber") || PermissionsEx.getUser(p).inGroup("Youtuber")) {
			setPrefix(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("YoutuberPrefix")));	
			
		} else if (p.hasPermission("Prefix.Premium") || PermissionsEx.getUser(p).inGroup("Premium")) {
			setPrefix(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("PremiumPrefix")));
			
		} else {
			// Fallback for players who match no rank node or group.
			setPrefix(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("SpielerPrefix")));
		}
	}

	/**
	 * Looks up the team named after the player and creates it only when absent. A rejoining player
	 * therefore reuses their team, and its prefix is overwritten with the current rank instead of
	 * a second team being registered. Each player name has its own team, so one player's prefix
	 * does not change another's.
	 */
	public void setPrefix(Player p, String prefix) {
		Scoreboard s = Bukkit.getScoreboardManager().getMainScoreboard();
		Team t = s.getTeam(p.getName());
		if (t == null) {
			t = s.registerNewTeam(p.getName());
		}
		t.setPrefix(prefix);
		t.addPlayer(p);
	}
}
