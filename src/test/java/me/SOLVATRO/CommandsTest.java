/*
 * Drives the plugin's commands through the console host with scripted lines that join players,
 * grant permissions or op, chat slash commands, run console commands and click menu slots. Each
 * test calls start first, which gives a fresh host in its own temporary directory. It then checks
 * what a player received or what the server printed, with & codes translated before comparing.
 */
package me.SOLVATRO;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class CommandsTest extends HostTest {

	@Test
	void eachPermissionCheckRefusesAPlayerWithoutIt() throws Exception {
		start();
		run("join carl");
		// carl has no permission, so each command must end in the refusal; the command names the
		// failing case.
		for (String command : new String[] {"chatcolor", "chatamplifier", "chatclear", "chatclear all", "grammar", "reloadcolorconfig",
				"chatinspectuser carl", "globalmute", "cs"}) {
			run("chat carl /" + command);
			assertEquals(NO_PERMISSION, last("carl"), command);
		}
	}

	@Test
	void playerCommandsFromTheConsoleAnswerPlayersOnly() throws Exception {
		start();
		for (String command : new String[] {"chatcolor", "chatamplifier", "chatclear", "grammar", "debugmycolorfile", "chatinspectuser bob", "commandspy"}) {
			run("console " + command);
			// Console replies are only printed, prefixed "console <- ", so the server's last line
			// is checked.
			assertEquals("console <- " + c("&cOnly players can use this command!"), host.server.lines.get(host.server.lines.size() - 1), command);
		}
	}

	@Test
	void chatClearClearsOwnChatOrEveryones() throws Exception {
		start();
		run("join bob", "join amy", "perm bob chatcolor.clear.own", "chat bob /clearchat");
		// Clearing your own chat sends 100 empty lines to bob alone, as amy's count of zero shows.
		assertEquals(100, Collections.frequency(got("bob"), ""));
		assertEquals(c("&7Your chat has been cleared."), last("bob"));
		assertEquals(0, Collections.frequency(got("amy"), ""));
		// The console holds every permission, so "all" clears amy's chat as well.
		run("console chatclear all");
		assertEquals(100, Collections.frequency(got("amy"), ""));
		assertEquals(c("&7The chat has been cleared by &bconsole"), last("amy"));
	}

	@Test
	void chatAndCcListTheCommands() throws Exception {
		start();
		run("join bob", "chat bob /cc", "chat bob /chat");
		// Counts all of bob's lines, join lines included, so any extra line breaks it.
		assertEquals(2 + 2 * 12, got("bob").size());
		assertEquals(c("&b/info &7- About this plugin"), last("bob"));
	}

	@Test
	void debugMyColorFileFillsOnlyWhatIsMissing() throws Exception {
		start();
		run("join bob");
		Files.writeString(playerFile("bob"), "stats:\n  chatColor: '4'\n");
		run("chat bob /debugmycolorfile");
		// Compared as exact text, so key order and quoting matter; the existing '4' is kept.
		assertEquals("stats:\n  chatColor: '4'\n  amplifier: '1'\n", Files.readString(playerFile("bob")));
		assertEquals(c("&aYour ChatColor file has been repaired!"), last("bob"));
	}

	@Test
	void motdOnJoinAndByCommandFollowsAReload() throws Exception {
		start();
		run("join bob", "op bob");
		assertEquals(c("&7Welcome to the server, enjoy your stay!"), got("bob").get(0));
		// The edit comes after startup, so the new text shows only if the reload rereads motd.yml.
		edit("motd.yml", "enjoy your stay!", "have fun!");
		run("chat bob /reloadcolorconfig", "chat bob /ccmotd");
		assertEquals(c("&7Welcome to the server, have fun!"), got("bob").get(got("bob").size() - 2));
	}

	@Test
	void inspectMenuNeedsAnOnlineNameAndDispatchesTheConfiguredCommand() throws Exception {
		start();
		run("join bob", "join amy", "perm bob chatcolor.inspect", "chat bob /chatinspectuser");
		assertEquals(c("&cUsage: /chatinspectuser <player>"), last("bob"));
		run("chat bob /chatinspectuser zed");
		assertEquals(c("&czed is not online!"), last("bob"));
		run("chat bob /chatinspectuser amy", "click bob 9", "click bob 0");
		assertTrue(host.server.lines.contains("command by bob: kick amy"));
		// kick has no plugin executor, so the stub server only prints it; one such line means one
		// dispatch.
		assertEquals(1, host.server.lines.stream().filter(line -> line.startsWith("command by")).count());
	}

	@Test
	void commandSpyShowsOthersCommandsUntilToggledOff() throws Exception {
		start();
		run("join amy", "join bob", "perm amy chatcolor.commandspy", "chat amy /commandspy", "chat bob /info");
		assertEquals(c("&7Command spy is now &aon"), got("amy").get(2));
		assertEquals(c("&8[Spy] &7bob: &f/info"), last("amy"));
		// Spying only echoes the command; bob still gets /info's own reply.
		assertEquals(c("&7Chat colours and styles, staff chat, alerts, a chat filter, holograms and more."), last("bob"));
		run("chat amy /cspy", "chat bob /about");
		assertEquals(c("&7Command spy is now &coff"), last("amy"));
		assertFalse(got("amy").contains(c("&8[Spy] &7bob: &f/about")));
	}
}
