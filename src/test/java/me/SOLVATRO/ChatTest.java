/*
 * Runs the plugin end to end on HostTest's scripted server. start enables it, and names passed to
 * start are other plugins to make present. run feeds scripted steps such as join, perm, op, chat,
 * click and tick. got, last and shown read what players received and what chat showed, and data,
 * playerFile and edit reach the data folder files. Each test begins from its own start call.
 */
package me.SOLVATRO;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.junit.jupiter.api.Test;

class ChatTest extends HostTest {

	/**
	 * Enabling must create all seven data files, and a first join followed by a chat message must
	 * write default stats, format the message and log it.
	 */
	@Test
	void enableCreatesTheFilesAndJoinCreatesThePlayersFile() throws Exception {
		start();
		for (String name : new String[] {"settings.yml", "permissions.yml", "inspection.yml", "config.yml", "chatfilter.yml", "motd.yml", "chatlog.txt"}) {
			assertTrue(Files.exists(data(name)), name);
		}
		run("join bob", "chat bob hello there");
		// Defaults are stored as quoted strings, chatColor before amplifier, because PlayerConfig
		// sets them as "1" in that order.
		assertEquals("stats:\n  chatColor: '1'\n  amplifier: '1'\n", Files.readString(playerFile("bob")));
		assertTrue(shown(c("&7bob &8&l: &fhello there")));
		// The pattern accepts digits, dashes, colons and spaces inside the brackets, which is the
		// shape of the yyyy-MM-dd HH:mm:ss stamp, followed by a line break.
		assertTrue(Files.readString(data("chatlog.txt")).matches("\\[[-\\d: ]+\\] bob: hello there\\R"));
	}

	/**
	 * With PlaceholderAPI enabled in settings but not installed, the plugin registers no commands:
	 * /chat reaches the server but the player gets no reply. A warning arrives once 500 ticks have
	 * passed.
	 */
	@Test
	void withoutPlaceholderApiNothingRegistersAndAWarningRepeats() throws Exception {
		edit("settings.yml", "Use-PlaceholderAPI: false", "Use-PlaceholderAPI: true");
		start();
		run("join bob", "chat bob /chat", "tick 499");
		assertEquals(0, got("bob").size());
		assertTrue(host.server.lines.contains("command by bob: chat"));
		// 499 + 1 = 500 ticks, the moment the first warning is expected.
		run("tick 1");
		assertTrue(last("bob").endsWith("But PlaceholderAPI is not installed!"));
	}

	/**
	 * With PlaceholderAPI and Vault present, the chat format's placeholders are filled and the
	 * console downloads three expansions within 40 ticks. The repeating repair fills a missing
	 * amplifier within the next 20 ticks.
	 */
	@Test
	void placeholderApiFillsTheFormatDownloadsAndRepairsFiles() throws Exception {
		edit("settings.yml", "Use-PlaceholderAPI: false", "Use-PlaceholderAPI: true");
		edit("config.yml", "'&7%1$s", "'&7[%player_world%] %1$s");
		start("PlaceholderAPI", "Vault");
		run("join bob", "chat bob hi");
		assertTrue(shown(c("&7[world] bob &8&l: &fhi")));
		run("tick 40");
		for (String expansion : new String[] {"Player", "Vault", "Essentials"}) {
			assertTrue(host.server.lines.contains("command by console: papi ecloud download " + expansion));
		}
		// The file keeps chatColor '4' but loses amplifier, which the repair must add back as '1'
		// without touching the colour.
		Files.writeString(playerFile("bob"), "stats:\n  chatColor: '4'\n");
		run("tick 20");
		assertEquals("stats:\n  chatColor: '4'\n  amplifier: '1'\n", Files.readString(playerFile("bob")));
	}

	/**
	 * Clicking colour slot 3 stores red and style slot 2 stores bold. The player may translate
	 * only &c, so &a and &A stay as typed while &c before the last word is turned into a colour.
	 */
	@Test
	void chosenColourAndStyleFormatTheMessageAndCodesNeedTheirPermission() throws Exception {
		start();
		run("join amy", "perm amy chatcolor.color", "perm amy chatcolor.gui.color", "perm amy chatcolor.color.c",
				"perm amy chatcolor.gui.amplifier", "perm amy chatcolor.amplifier.bold",
				"chat amy /chatcolor", "click amy 3", "chat amy /chatamplifier", "click amy 2", "chat amy hi &ayou &Aall &cthere");
		// The selection title and subtitle are sent in the chosen colour, red.
		assertTrue(got("amy").contains("[title] " + ChatColor.RED + "You selected &c [subtitle] " + ChatColor.RED + "Enjoy!"));
		assertTrue(shown(c("&7amy &8&l: &c&lhi ") + "&ayou &Aall " + c("&cthere")));
	}

	/**
	 * A stored colour of '0' makes chat fail with an error and leaves a menu open. The GUI
	 * wildcard opens the menus but does not grant slot permissions, so the aqua and magic clicks
	 * are refused and the file stays the same. Rainbow, once permitted, stores "17" and colours
	 * each letter separately.
	 */
	@Test
	void menusRefuseWithoutPermissionAndRainbowColoursEachLetter() throws Exception {
		start();
		run("join amy", "perm amy chatcolor.color");
		Files.writeString(playerFile("amy"), "stats:\n  chatColor: '0'\n  amplifier: '1'\n");
		run("chat amy hi", "tick 60");
		// Index 2 is the third message this player received.
		assertEquals(c("&cError! You need to select a ChatColor!"), got("amy").get(2));
		assertTrue(host.server.getPlayer("amy").getOpenInventory() != null);
		run("perm amy chatcolor.gui.all", "chat amy /chatcolor", "click amy 4");
		assertEquals(NO_PERMISSION, last("amy"));
		run("chat amy /chatamplifier", "click amy 3");
		assertEquals(NO_PERMISSION, last("amy"));
		// Refused clicks must not write anything, so both original values remain.
		assertTrue(Files.readString(playerFile("amy")).contains("chatColor: '0'\n  amplifier: '1'"));
		run("perm amy chatcolor.color.rainbow", "chat amy /chatcolor", "click amy 16", "chat amy hey");
		assertTrue(shown(c("&7amy &8&l: &1&ch&6e&ey")));
	}

	@Test
	void capitalLimitCancelsUnlessBypassed() throws Exception {
		start();
		run("join amy", "join bob", "perm bob chatcolor.bypass.capitals", "chat amy HELLO there", "chat bob HELLO there", "tick 60", "chat amy hey");
		assertEquals(c("&cPlease use fewer capitals!"), got("amy").get(2));
		assertFalse(shown(c("&7amy &8&l: &fHELLO there")));
		assertTrue(shown(c("&7bob &8&l: &fHELLO there")));
		assertTrue(shown(c("&7amy &8&l: &fhey")));
	}

	@Test
	void cooldownRefusesUntilItsTicksPassUnlessBypassed() throws Exception {
		start();
		run("join amy", "join bob", "perm bob chatcolor.bypass.cooldown", "chat amy one", "chat amy two", "chat bob one", "chat bob two");
		assertTrue(got("amy").contains(c("&cPlease do not type so fast!")));
		assertFalse(shown(c("&7amy &8&l: &ftwo")));
		assertTrue(shown(c("&7bob &8&l: &ftwo")));
		run("tick 59", "chat amy three", "tick 1", "chat amy four");
		assertFalse(shown(c("&7amy &8&l: &fthree")));
		assertTrue(shown(c("&7amy &8&l: &ffour")));
	}

	@Test
	void filteredWordsAreRefusedUnlessBypassed() throws Exception {
		start();
		run("join amy", "join bob", "perm bob chatcolor.bypass.filter", "chat amy you i.d-i0ot", "chat bob you idiot");
		assertTrue(got("amy").contains(c("&cPlease watch your language!")));
		assertFalse(shown(c("&7amy &8&l: &fyou i.d-i0ot")));
		assertTrue(shown(c("&7bob &8&l: &fyou idiot")));
	}

	@Test
	void staffChatReachesStaffOnlyWithoutErrorsToTheSender() throws Exception {
		start();
		run("join bob", "join amy", "join carl", "perm bob chatcolor.color", "perm bob chatcolor.staffchat", "perm amy chatcolor.staffchat",
				"perm carl chatcolor.color", "chat bob @meeting now", "chat carl @let me in");
		String staff = c("&c[Staff] &7bob &8&l: &f") + "meeting now";
		assertEquals(staff, last("bob"));
		assertEquals(staff, last("amy"));
		assertEquals(NO_PERMISSION, last("carl"));
		assertFalse(got("bob").contains(NO_PERMISSION));
		assertFalse(got("carl").contains(staff));
	}

	@Test
	void alertsNeedTheirPermission() throws Exception {
		start();
		run("join bob", "join amy", "perm bob chatcolor.color", "perm bob chatcolor.alert", "perm amy chatcolor.color",
				"chat bob #&eserver restart", "chat amy #fake alert");
		assertTrue(shown(c("&4&l[Alert] &c&eserver restart")));
		assertEquals(NO_PERMISSION, last("amy"));
	}

	@Test
	void globalMuteSilencesAllButBypassers() throws Exception {
		start();
		run("join bob", "join amy", "op bob", "chat amy /globalmute");
		assertEquals(NO_PERMISSION, last("amy"));
		run("chat bob /globalmute", "chat amy hello", "chat bob hello");
		assertTrue(shown(c("&7The chat has been &cmuted &7by &bbob")));
		assertTrue(got("amy").contains(c("&cThe chat is muted!")));
		assertTrue(shown(c("&cbob &8&l: &chello")));
		run("chat bob /globalmute", "chat amy hey");
		assertTrue(shown(c("&7amy &8&l: &fhey")));
	}

	@Test
	void grammarTogglesAndCorrects() throws Exception {
		start();
		run("join bob", "join amy", "perm bob chatcolor.grammar", "chat amy /grammar", "chat bob /grammar", "chat bob hello there");
		assertTrue(got("amy").contains(NO_PERMISSION));
		assertTrue(got("bob").contains(c("&7Grammar is now &aon")));
		assertTrue(shown(c("&7bob &8&l: &fHello there.")));
		run("chat bob /grammar", "tick 60", "chat bob is it?");
		assertTrue(shown(c("&7bob &8&l: &fis it?")));
	}

	@Test
	void emojiCodesBecomeSymbols() throws Exception {
		start();
		run("join bob", "chat bob i :heart: it", "chat bob /emojis");
		assertTrue(shown(c("&7bob &8&l: &fi \u2764 it")));
		assertTrue(got("bob").contains(c("&b:heart: &7- &f\u2764")));
	}

	@Test
	void hologramFollowsThePlayerAndIsGoneAfterItsTimeOnQuitAndOnDisable() throws Exception {
		start("HolographicDisplays");
		run("join bob", "op bob", "chat bob hi there", "holograms");
		assertTrue(host.server.lines.contains("hologram world(0.0, 65.5, 0.0) [" + c("&fhi there") + "]"));
		host.server.getPlayer("bob").teleport(new Location(new World("world"), 10, 70, 0));
		run("tick 100", "holograms");
		assertTrue(host.server.lines.contains("hologram world(10.0, 72.5, 0.0) [" + c("&fhi there") + "]"));
		run("tick 1");
		assertEquals(0, HologramsAPI.getHolograms(host.plugin).size());
		run("chat bob one", "join amy", "op amy", "tick 50", "chat amy two", "tick 101");
		assertEquals(0, HologramsAPI.getHolograms(host.plugin).size());
		run("chat bob three", "chat amy four", "quit bob");
		assertEquals(1, HologramsAPI.getHolograms(host.plugin).size());
		run("stop");
		assertEquals(0, HologramsAPI.getHolograms(host.plugin).size());
	}

	@Test
	void broadcastsComeEveryDelay() throws Exception {
		start();
		run("join bob", "tick 1199");
		assertFalse(got("bob").contains(c("&7Need help? Ask a member of staff.")));
		run("tick 1");
		assertEquals(c("&7Pick your chat colour with &b/chatcolor&7!"), last("bob"));
		run("tick 1200");
		assertEquals(2, got("bob").stream().filter(m -> m.contains("/chatcolor")).count());
	}
}
