/*
 * Plugin entry point: on enable it stores itself for static access, registers the join and chat
 * listeners, and writes the config with its defaults. The /config reload command rereads that
 * file: chat picks up the change on the next message, nametags on the next join.
 */
package de.LantaBex.Main;

import de.LantaBex.Listener.ChatEvent;
import de.LantaBex.Listener.JoinListener;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private static Main instance;
	
	@Override
	public void onEnable() {
		// Set before the listeners are registered, since both read the config through
		// getInstance().
		instance = this;
		loadUtils();
		loadConfig();
	}

	private void loadUtils() {
		final PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new JoinListener(), this);
		pm.registerEvents(new ChatEvent(), this);
	}
	
	public static Main getInstance() {
		return instance;
	}
	
	void loadConfig() {
		// copyDefaults fills missing keys from the bundled defaults, and saveConfig writes them to
		// disk for editing.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Always returns true, so the server does not show a usage text. With one argument but a
		// different command name, nothing is sent.
		if(sender.hasPermission("Prefix.reloadConfig")) {
			if (args.length == 1) {
				if (cmd.getName().equalsIgnoreCase("config")) {
					if (args[0].equalsIgnoreCase("reload")) {
						reloadConfig();
						sender.sendMessage("§aDu hast die Config Erfolgreich Reloaded!");
					} else {
						sender.sendMessage("§cBitte Benutze §e/config reload.");
					}
				}
			} else {
				sender.sendMessage("§cBitte Benutze §e/config reload.");
			}
		} else {
			sender.sendMessage("§cKeine Rechte!");
		}
		return true;
	}
}
