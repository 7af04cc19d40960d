/*
 * Plugin entry point that wires the rest of the plugin together at server start and cleans up
 * holograms at shutdown. onEnable stores the static instance, creates the Settings, Permissions
 * and Inspection holders, and caches four moderation command strings from the inspection file. It
 * then turns the PlaceholderAPI and chat-logger settings into the two flags passed to
 * RegisterPlugin.register. If PlaceholderAPI is requested but not enabled, register is never
 * called, so no listeners or commands are set up and only a repeating warning runs. onDisable
 * deletes holograms tracked in HolographicProcessor's maps.
 */
package me.SOLVATRO;

import FileManagment.Inspection;
import FileManagment.Permissions;
import FileManagment.Settings;

import Mechanics.HolographicProcessor;

import com.gmail.filoghost.holographicdisplays.api.Hologram;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Converts the configured seconds into server ticks at 20 ticks per second, so a value of 5
	 * gives 100.
	 */
	int fixSeconds = getConfig().getInt("Auto-Fix-Seconds") * 20;
	public static Main instance;
	boolean useGrammar = false;
	
	public boolean chatMuted = false;
	public static boolean usePlaceholderAPI = false;
	public static boolean useJSONCommandSpy = false;

	public static boolean scanning = false;

	public static String kickCmd;
	public static String banCmd;
	public static String banIPCmd;
	public static String muteCmd;

	
	 @Override
	  public void onEnable() {
		// RegisterPlugin reads Main.instance for every listener and command it registers, so this
		// must be assigned before register runs.
		instance = this;
		new Settings();
		new Permissions();
		new Inspection();
		//Make sure the config works
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();

		// These four strings are read once here, after the Inspection holder has been constructed,
		// and are kept in static fields.
		kickCmd = Inspection.getFile().getString("Inspect.KickCommand");
		banCmd = Inspection.getFile().getString("Inspect.BanCommand");
		banIPCmd = Inspection.getFile().getString("Inspect.BanIPCommand");
		muteCmd = Inspection.getFile().getString("Inspect.MuteCommand");
		

		if(Settings.getFile().getBoolean("Use-PlaceholderAPI")) {
			usePlaceholderAPI = true;
		}else {
			usePlaceholderAPI = false;
		}
		
		if(usePlaceholderAPI) {
			// Check if PlaceholderAPI is enabled. If not, not much is going to work.
			if(Bukkit.getServer().getPluginManager().isPluginEnabled("PlaceholderAPI")) {
				if(Settings.getFile().getBoolean("Use-ChatLogger")) {
					RegisterPlugin.register(true, true);
				}else {
					RegisterPlugin.register(false, true);
				}
			}else {
				getLogger().info("Could not find PlaceholderAPI! ChatColor can not work without it!");
				// The warning repeats every 500 ticks, about 25 seconds at 20 ticks per second,
				// with the first one 500 ticks after enabling.
				getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
					public void run() {
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&7ChatColor &b&l> &cPlaceholderAPI is enabled in the settings.yml, But PlaceholderAPI is not installed!"));
					}
				}, 500L, 500L);
			}
		}else {
			if(Settings.getFile().getBoolean("Use-ChatLogger")) {
				RegisterPlugin.register(true, false);
			}else {
				RegisterPlugin.register(false, false);
			}
		}
}
	@Override
	public void onDisable() {
		//Remove all the active holograms.
		boolean showHolo = Settings.getFile().getBoolean("Use-Holograms");
			
		if(showHolo) {
			boolean useHoloPlugin = Bukkit.getServer().getPluginManager().isPluginEnabled("HolographicDisplays");
			if(useHoloPlugin) {
				for(Player pl : Bukkit.getOnlinePlayers()) {
					// Only holograms keyed by the names of players still online are deleted, and
					// both tracking maps drop that name so no stale entry remains.
					if(HolographicProcessor.allHolograms.containsKey(pl.getName())) {
						Hologram holo = HolographicProcessor.allHolograms.get(pl.getName());
						holo.delete();
						HolographicProcessor.allHolograms.remove(pl.getName());
						HolographicProcessor.remainingHologramTime.remove(pl.getName());
					}
				}
			}
		}
	}
}
