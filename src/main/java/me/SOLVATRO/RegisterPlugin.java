/*
 * Registers the plugin's event listeners and command executors in one pass. Five listeners and the
 * core commands are always registered. The ChatLogger listener, holograms, the swear filter and
 * the MOTD, emoji, command-spy and info commands depend on the two flags or on settings.yml
 * toggles. When PlaceholderAPI is in use, it also schedules expansion downloads and starts Loop.
 */
package me.SOLVATRO;

import Commands.Chat;
import Commands.ChatAmplifierCmd;
import Commands.ChatClear;
import Commands.ChatColorCmd;
import Commands.ChatInspectUser;
import Commands.CommandSpyCmd;
import Commands.DebugMyColorFile;
import Commands.Emoji;
import Commands.GlobalMute;
import Commands.GrammarCmd;
import Commands.Motd;
import Commands.ReloadColorConfig;

import Events.ChatEvent;
import Events.CommandSpy;
import Events.PlayerJoined;
import Events.QuitEvent;

import FileManagment.ChatLogger;
import FileManagment.FileManager;
import FileManagment.Settings;
import FileManagment.SwearFilter;

import Holograms.DisplayHolo;

import Inventories.InventoryClicks;

import Misc.InfoMsg;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

public class RegisterPlugin {

	/**
	 * useLogger adds the ChatLogger listener. UsingPlaceholderAPI adds the delayed expansion
	 * downloads and Loop.start; Main passes it as true only after confirming PlaceholderAPI is
	 * enabled.
	 */
	public static void register(boolean useLogger, boolean UsingPlaceholderAPI) {
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new ChatEvent(), Main.instance);
		pm.registerEvents(new InventoryClicks(), Main.instance);
		pm.registerEvents(new CommandSpy(), Main.instance);
		pm.registerEvents(new PlayerJoined(), Main.instance);
		pm.registerEvents(new QuitEvent(), Main.instance);
		ChatEvent.broadcast();
		
		if(useLogger) {
			pm.registerEvents(new ChatLogger(), Main.instance);
			ChatLogger.create();
			Main.instance.getLogger().info("Using ChatLogger");
		}
		
		
		if(Settings.getFile().getBoolean("Use-Holograms")) {
			// Holograms need both the setting and an enabled HolographicDisplays plugin, the same
			// two checks onDisable makes before deleting them.
			boolean useHoloPlugin = Bukkit.getServer().getPluginManager().isPluginEnabled("HolographicDisplays");
			if(useHoloPlugin) {
				new DisplayHolo();
			}
		}
		
		
		// Bukkit's getCommand returns null for a name not declared in plugin.yml, so every name
		// used here must be declared there.
		Main.instance.getCommand("ChatColor").setExecutor(new ChatColorCmd());
		Main.instance.getCommand("ChatClear").setExecutor(new ChatClear());
		// Aliases get separate executor instances of the same class; CC and Chat below likewise
		// both use Chat.
		Main.instance.getCommand("ClearChat").setExecutor(new ChatClear());
		Main.instance.getCommand("CC").setExecutor(new Chat());
		Main.instance.getCommand("Grammar").setExecutor(new GrammarCmd());
		Main.instance.getCommand("DebugMyColorFile").setExecutor(new DebugMyColorFile());
		Main.instance.getCommand("ChatAmplifier").setExecutor(new ChatAmplifierCmd());
		Main.instance.getCommand("Chat").setExecutor(new Chat());
		Main.instance.getCommand("ReloadColorConfig").setExecutor(new ReloadColorConfig());
		Main.instance.getCommand("ChatInspectUser").setExecutor(new ChatInspectUser());
		Main.instance.getCommand("GlobalMute").setExecutor(new GlobalMute());
		
		if(Settings.getFile().getBoolean("Use-Motd")) {
			// The FileManager is created before the MOTD commands are registered, and only when
			// MOTD is enabled.
			new FileManager(true);
			Main.instance.getCommand("MOTD").setExecutor(new Motd());
			Main.instance.getCommand("CCMOTD").setExecutor(new Motd());
		}
		if(Settings.getFile().getBoolean("Use-Emojis")) {
			Main.instance.getCommand("Emojis").setExecutor(new Emoji());
			Main.instance.getCommand("Emoji").setExecutor(new Emoji());
		}
		if(Settings.getFile().getBoolean("Use-CommandSpy")) {
			Main.instance.getCommand("CS").setExecutor(new CommandSpyCmd());
			Main.instance.getCommand("CSpy").setExecutor(new CommandSpyCmd());
			Main.instance.getCommand("CommandSpy").setExecutor(new CommandSpyCmd());
		}
		if(Settings.getFile().getBoolean("Use-Info")) {
			Main.instance.getCommand("Info").setExecutor(new InfoMsg());
			Main.instance.getCommand("About").setExecutor(new InfoMsg());
		}
		if(Settings.getFile().getBoolean("Use-Chat-Filter")) {
			new SwearFilter(); // Enable swear filter
		}
		if(UsingPlaceholderAPI) {
			Main.instance.getLogger().info("Using PlaceholderAPI");
			// Download the needed PlaceholderAPI expansions shortly after startup
			Main.instance.getServer().getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
				public void run() {
					Bukkit.dispatchCommand(Main.instance.getServer().getConsoleSender(), "papi ecloud download Player");
					// The Player and Essentials expansions are requested every time, while the
					// Vault expansion is requested only when Vault is enabled.
					if(Bukkit.getPluginManager().isPluginEnabled("Vault")) {
						Bukkit.dispatchCommand(Main.instance.getServer().getConsoleSender(), "papi ecloud download Vault");
					}
					Bukkit.dispatchCommand(Main.instance.getServer().getConsoleSender(), "papi ecloud download Essentials");
				}
			}, 40L);
			
			Loop.start();
		}
	}
}
