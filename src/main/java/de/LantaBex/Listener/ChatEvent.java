/*
 * Sets the chat format of each message from a rank prefix in the plugin config, the player's name
 * and the message. Ranks are checked from highest to lowest by permission node. A player holding
 * several nodes gets the first one matched, and a player with none gets the SpielerChatPrefix
 * entry.
 */
package de.LantaBex.Listener;

import de.LantaBex.Main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {
	
	/**
	 * Handles the asynchronous chat event, so it only reads config and permissions and rewrites
	 * the event's format instead of sending messages itself.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// the message becomes part of the format string, so '%' must be escaped
		String msg = e.getMessage().replace("%", "%%");
		// The order of the checks decides which rank is shown: a player with both Prefix.Mod and
		// Prefix.Premium matches the Mod branch first and gets ModeratorChatPrefix.
		if(p.hasPermission("Prefix.Owner")) {
			// Each branch builds the same shape. The '&' codes in the config text become color
			// codes, followed by the name, a dark gray separator, and a reset code so the prefix
			// color does not run into the escaped message. Because the message sits inside the
			// format itself, the server prints it as is.
			e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("OwnerChatPrefix")) + p.getName() + " §8» §r" + msg);
		} else if(p.hasPermission("Prefix.Admin")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("AdminChatPrefix")) + p.getName() + " §8» §r" + msg);
		} else if(p.hasPermission("Prefix.Developer")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("DeveloperChatPrefix")) + p.getName() + " §8» §r" + msg);
		} else if(p.hasPermission("Prefix.SrMod")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("SrModeratorChatPrefix")) + p.getName() + " §8» §r" + msg);
		} else if(p.hasPermission("Prefix.Mod")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("ModeratorChatPrefix")) + p.getName() + " §8» §r" + msg);
		} else if(p.hasPermission("Prefix.Supporter")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("SupporterChatPrefix")) + p.getName() + " §8» §r" + msg);
		} else if(p.hasPermission("Prefix.Builder")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("BuilderChatPrefix")) + p.getName() + " §8» §r" + msg);
		} else if(p.hasPermission("Prefix.Builder")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("BuilderChatPrefix")) + p.getName() + " §8» §r" + msg);
		} else if(p.hasPermission("Prefix.Youtuber")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("YoutuberChatPrefix")) + p.getName() + " §8» §r" + msg);
		} else if(p.hasPermission("Prefix.Premium")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("PremiumChatPrefix")) + p.getName() + " §8» §r" + msg);
		} else {
			// Fallback for players without any Prefix.* rank node.
			e.setFormat(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("SpielerChatPrefix")) + p.getName() + " §8» §r" + msg);
		}
	}
}
