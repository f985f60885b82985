/*
 * Drives the plug-in named in plugin.yml through the Bukkit stub: start loads it once into a
 * temporary plugins folder, and run feeds one console line and returns what was printed. Players,
 * teams and the config file stay in static state across all tests, so each test uses its own
 * player names.
 */
package de.LantaBex;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class PrefixTest {

	@ClassRule
	public static TemporaryFolder plugins = new TemporaryFolder();
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Read from the same classpath resource that the plug-in stub uses as its defaults; the cast
	 * assumes every value is a string.
	 */
	static final Map<String, String> defaults = new Yaml().load(PrefixTest.class.getResourceAsStream("/config.yml"));
	static Path config;

	@BeforeClass
	public static void start() throws Exception {
		// Set before loading so that every line the stub prints goes into out, which run clears
		// before each call.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		Bukkit.load(plugins.getRoot());
		config = plugins.getRoot().toPath().resolve("Prefix/config.yml");
	}

	static String run(String line) throws Exception {
		out.reset();
		Bukkit.console(line);
		return out.toString(StandardCharsets.UTF_8).trim();
	}

	static String prefix(String key) {
		return ChatColor.translateAlternateColorCodes('&', defaults.get(key));
	}

	@Test
	public void startWritesEveryKeyWithItsDefault() throws Exception {
		Map<String, String> saved = new Yaml().load(Files.readString(config));
		for (String rank : "Owner Admin Developer SrModerator Moderator Supporter Builder Youtuber Premium Spieler".split(" ")) {
			assertNotNull(defaults.get(rank + "Prefix"));
			assertNotNull(defaults.get(rank + "ChatPrefix"));
		}
		// Equality holds only while the file keeps all defaults unedited, which is why the reload
		// test writes the original text back.
		assertEquals(defaults, saved);
	}

	@Test
	public void joinSetsTabPrefixOfFirstRank() throws Exception {
		assertEquals(prefix("AdminPrefix") + "Max", run("join Max Prefix.Admin"));
		assertEquals(prefix("OwnerPrefix") + "Anna", run("join Anna group.Owner"));
		// Ben holds both nodes yet gets the Owner prefix, so the plug-in's rank order decides, not
		// the order of the nodes.
		assertEquals(prefix("OwnerPrefix") + "Ben", run("join Ben Prefix.Admin Prefix.Owner"));
		assertEquals(prefix("SpielerPrefix") + "Tim", run("join Tim"));
		Object team = Bukkit.getScoreboardManager().getMainScoreboard().getTeam("Max");
		assertEquals(prefix("PremiumPrefix") + "Max", run("join Max Prefix.Premium"));
		// Rejoining must reuse the existing team, because registerNewTeam throws on a name already
		// in use.
		assertSame(team, Bukkit.getScoreboardManager().getMainScoreboard().getTeam("Max"));
	}

	@Test
	public void chatFormatsByRank() throws Exception {
		run("join Olaf Prefix.Owner");
		run("join Udo");
		run("join Mia Prefix.Mod");
		assertEquals(prefix("ModeratorChatPrefix") + "Mia §8» §rhi", run("chat Mia hi"));
		assertEquals(prefix("OwnerChatPrefix") + "Olaf §8» §rhallo", run("chat Olaf hallo"));
		// The message goes in as a format argument, so its percent sign prints unchanged.
		assertEquals(prefix("SpielerChatPrefix") + "Udo §8» §r100% sicher", run("chat Udo 100% sicher"));
	}

	@Test
	public void configReloadReadsEditedFile() throws Exception {
		run("join Rita Prefix.reloadConfig Prefix.Premium");
		run("join Kai");
		String saved = Files.readString(config);
		Files.writeString(config, saved.replaceAll("(?m)^PremiumChatPrefix: .*", "PremiumChatPrefix: '&1VIP '"));
		assertEquals("[Rita] §aDu hast die Config Erfolgreich Reloaded!", run("Rita /config reload"));
		// The file is restored before chatting, so the VIP prefix shows that the reload kept the
		// edited value in memory.
		Files.writeString(config, saved);
		assertEquals("§1VIP Rita §8» §rja", run("chat Rita ja"));
		assertEquals("[Kai] §cKeine Rechte!", run("Kai /config reload"));
		assertEquals("§aDu hast die Config Erfolgreich Reloaded!", run("console /config reload"));
		assertEquals("[Rita] §cBitte Benutze §e/config reload.", run("Rita /config"));
		assertEquals("[Rita] §cBitte Benutze §e/config reload.", run("Rita /config save"));
	}
}
