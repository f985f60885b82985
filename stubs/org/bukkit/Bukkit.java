// Stand-in for the Bukkit server: loads the plug-in that plugin.yml names and takes console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

	private static final PluginManager pluginManager = new PluginManager();
	private static final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private static final Map<String, Player> players = new HashMap<>();
	private static Map<String, Object> description;
	private static JavaPlugin plugin;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public static void load(File pluginsFolder) throws ReflectiveOperationException {
		description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		load(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.isBlank()) {
				console(line.trim());
			}
		}
	}

	public static void console(String line) throws ReflectiveOperationException {
		String[] w = line.split(" +");
		if (w[0].equals("join")) {
			Player p = new Player(w[1], Arrays.copyOfRange(w, 2, w.length));
			players.put(p.getName(), p);
			pluginManager.callEvent(new PlayerJoinEvent(p));
			String prefix = "";
			// A name in several teams takes the prefix of whichever team this HashMap yields last;
			// on a real scoreboard an entry belongs to only one team at a time.
			for (Team t : scoreboardManager.getMainScoreboard().teams.values()) {
				prefix = t.players.contains(p.getName()) ? t.getPrefix() : prefix;
			}
			System.out.println(prefix + p.getName());
		} else if (w[0].equals("chat")) {
			// Fired on the calling thread, while a real server usually fires this event
			// asynchronously.
			AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(player(w[1]), line.split(" +", 3)[2]);
			pluginManager.callEvent(e);
			System.out.println(String.format(e.getFormat(), w[1], e.getMessage()));
		} else {
			String name = w[1].substring(1);
			if (((Map<?, ?>) description.get("commands")).containsKey(name)) {
				plugin.onCommand(w[0].equals("console") ? System.out::println : player(w[0]), new Command(name), name, Arrays.copyOfRange(w, 2, w.length));
			} else {
				System.out.println("Unbekannter Befehl: /" + name);
			}
		}
	}

	private static Player player(String name) {
		return players.getOrDefault(name, new Player(name));
	}
}
