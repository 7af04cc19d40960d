/*
 * Decides for each chat message whether it is blocked, sent only to staff, turned into an alert or
 * reformatted in the sender's chosen colour. The async handler runs a fixed chain of steps: the
 * capital limit, the global mute, a per-player cooldown tracked in the shared PeopleWhoCantTalk
 * list, the word filter, and then prefix and colour selection that writes the final line into the
 * event format. Holders of the cooldown bypass go through the same chain without the cooldown
 * step. Per-player data is read from PlayerConfig after it has been loaded for the sender. A
 * separate handler forwards messages to the hologram display, and static helpers run repeating
 * broadcasts and send a colour-choice title.
 */
package Events;

import FileManagment.Permissions;
import FileManagment.PlayerConfig;
import FileManagment.Settings;
import FileManagment.SwearFilter;

import Holograms.DisplayHolo;

import Inventories.Inventorys;

import Mechanics.ConfigVariables;
import Mechanics.Grammar;
import Mechanics.ProcessChat;
import Mechanics.usePlaceholderAPI;

import Misc.Emojis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import me.SOLVATRO.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Suppresses warnings from the deprecated Bukkit API used in this class, including the synchronous
 * PlayerChatEvent handled below.
 */
@SuppressWarnings("deprecation")
public class ChatEvent implements Listener {

    /**
     * Holds the UUIDs of players currently on chat cooldown. An entry is added when a player
     * speaks, on a chat thread, and removed by a delayed task on the main thread.
     */
    public static List<UUID> PeopleWhoCantTalk = Collections.synchronizedList(new ArrayList<>());

    /**
     * Passes each chat message and its sender to the hologram display; this works alongside the
     * async handler below, which does the filtering and formatting.
     */
    @EventHandler
    public void playerchat(PlayerChatEvent e) {
        DisplayHolo.triggerHolograms(e.getPlayer(), e.getMessage());
    }

    /**
     * HIGHEST priority means handlers at lower priorities have already run on this event. A check
     * below can cancel the event without returning, so the later steps still run unless a branch
     * returns.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerChat(final AsyncPlayerChatEvent e) {

        // A message containing both phrases is cancelled with no reply to the sender, and
        // processing continues.
        if (e.getMessage().contains("Connected with") && e.getMessage().contains("minechat")) {
            e.setCancelled(true);
        }

        // Count capital letters to enforce the capital limit
        int upper = 0;
        // The loop bound is the trimmed length, and each character is tested with
        // Character.isUpperCase.
        for (int characters = 0; characters < e.getMessage().trim().length(); characters++) {
            if (Character.isUpperCase(e.getMessage().charAt(characters))) {
                upper++;
            }
        }

        // A message is over the limit when its capitals plus one exceed half the trimmed length,
        // using integer division. Example: "HELLO" has 5 capitals, and 6 > 5/2 = 2, so it is
        // cancelled with a warning. "Hi there" has 1, and 2 > 8/2 = 4 is false, so it passes.
        // Messages of three characters or fewer, and holders of the bypass permission, are never
        // cancelled here.
        if (upper + 1 > e.getMessage().trim().length() / 2) {
            upper = 0;
            if (!e.getPlayer().hasPermission(Permissions.getFile().getString("Permissions.BypassCapitalLimit")) && e.getMessage().length() > 3) {
                e.setCancelled(true);
                e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Messages.UseLessCapitals")));
            }
        }
        upper = 0;

        // While chat is muted, only bypass holders can speak, and their line is forced into a red
        // name-and-message format. The % is doubled because the format is read as a format string.
        // Both paths return, so the cooldown, filter and colour steps are skipped.
        if (Main.instance.chatMuted) {
            if (e.getPlayer().hasPermission(Permissions.getFile().getString("Permissions.bypassMute"))) {
                e.setFormat(ChatColor.translateAlternateColorCodes('&', ChatColor.RED + e.getPlayer().getName() + " &8&l: " + ChatColor.RED + e.getMessage().replaceAll("%", "%%")));
            } else {
                e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Messages.Chat-Is-Muted")));
                e.setCancelled(true);
            }
            return;
        }

        final Player pl = e.getPlayer();
        // Loads the sender's player file before the amplifier and, later, the chat colour are read
        // from PlayerConfig.
        PlayerConfig.load(pl);
        final String amplifier = PlayerConfig.get().getString("stats.amplifier");
        String ColorPerm = Permissions.getFile().getString("Permissions.useColor");
        String noCapsmsg = e.getMessage().trim();
        String msg = noCapsmsg;
        String world = pl.getWorld().getName();
        String format = Main.instance.getConfig().getString("Format.Chat");
        // Fills placeholders in the configured chat prefix for this player and then translates &
        // colour codes. The result starts every public line built below.
        String withPlaceholdersSet = usePlaceholderAPI.check(format, pl);
        String chatFormatColor = ChatColor.translateAlternateColorCodes('&', withPlaceholdersSet);

        // The staff chat header is taken from ConfigVariables, with %Player% replaced by the
        // sender's name.
        final String staffChatFormat = ConfigVariables.StaffChatFormat.replaceAll("%Player%", pl.getName());

        // The staff text is built from the trimmed raw message, before grammar and emoji
        // processing. Example: "@%World% hi" in world "lobby" becomes "@lobby hi", and then "lobby
        // hi" once the first '@' is removed.
        String staffMessageUncomplete = msg.replaceAll("%World%", world);

        String StaffMessage = staffMessageUncomplete.replaceFirst("@", "");
        // Grammar.process receives the trimmed text in both of its text arguments, and its result
        // is the text used for the public line.
        msg = Grammar.process(noCapsmsg, msg, pl);

        // Only players without the bypass permission are tracked for cooldown. Bypass holders take
        // the else branch below, which repeats the same pipeline without a cooldown.
        if (!pl.hasPermission(Permissions.getFile().getString("Permissions.BypassTheCooldown"))) {
            // A player still on cooldown is cancelled and warned. The next check is then false, so
            // nothing else runs for that message.
            if (PeopleWhoCantTalk.contains(pl.getUniqueId())) {
                e.setCancelled(true);
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Messages.DontTypeSoFast")));
            }
            if (!PeopleWhoCantTalk.contains(pl.getUniqueId())) {
                // Chat-Cooldown is in seconds, and multiplying by 20 gives server ticks, so 3
                // becomes 60 ticks. The UUID added here blocks the player until the delayed task
                // removes it.
                int cooldown = Settings.getFile().getInt("Chat-Cooldown");
                PeopleWhoCantTalk.add(pl.getUniqueId());

                new BukkitRunnable() {
                    public void run() {
                        PeopleWhoCantTalk.remove(pl.getUniqueId());
                    }
                }.runTaskLater(Main.instance, 20 * cooldown);
                PlayerConfig.load(pl);
                // The filter works on the raw event message, lowercased, with the listed symbols,
                // spaces and digits removed. For example, "B a-d!" becomes "bad" and matches a
                // filter word "bad". Each listed word found as a substring cancels the event and
                // sends the filter message, once for every matching word.
                if (Settings.getFile().getBoolean("Use-Chat-Filter")) {
                    // Strip punctuation, spaces and digits before matching filtered words
                    String message = e.getMessage();
                    message = message.toLowerCase();

                    message = message.replace(".", "");
                    message = message.replace(",", "");
                    message = message.replace("*", "");
                    message = message.replace("&", "");
                    message = message.replace("(", "");
                    message = message.replace(")", "");
                    message = message.replace("{", "");
                    message = message.replace("}", "");
                    message = message.replace("!", "");
                    message = message.replace("?", "");
                    message = message.replace("#", "");
                    message = message.replace(" ", "");
                    message = message.replace("\\w\\1+", "$1");
                    message = message.replace("^", "");
                    message = message.replace("%", "");
                    message = message.replace("\u0e22\u0e03", "");
                    message = message.replace("-", "");
                    message = message.replace("_", "");
                    message = message.replace("$", "");
                    message = message.replace("1", "");
                    message = message.replace("2", "");
                    message = message.replace("3", "");
                    message = message.replace("4", "");
                    message = message.replace("5", "");
                    message = message.replace("6", "");
                    message = message.replace("7", "");
                    message = message.replace("8", "");
                    message = message.replace("9", "");
                    message = message.replace("0", "");

                    for (String word : SwearFilter.getFile().getStringList("Chat-Filter")) {
                        if (!pl.hasPermission(Permissions.getFile().getString("Permissions.bypassFilter"))) {
                            if (message.contains(word.toLowerCase())) {
                               pl.sendMessage(ChatColor.translateAlternateColorCodes('&', SwearFilter.getFile().getString("Filter-Message")));
                               e.setCancelled(true);
                        }
                    }
                }
                }
                // The chat colour code from the loaded player file selects one of the branches
                // below.
                String color = PlayerConfig.config.getString("stats.chatColor");
                // The whole line is passed to setFormat as a format string, so each literal
                // percent sign is doubled to print as one: "50%" becomes "50%%".
                msg = msg.replaceAll("%", "%%");
                msg = Emojis.formatWithEmojis(msg, pl);
                // Without the colour permission, the line is the prefix plus white text. The '@'
                // and '#' prefixes are only recognised for holders of the colour permission.
                if (!pl.hasPermission(ColorPerm)) {
                        msg = chatFormatColor + ChatColor.WHITE + msg;
                        e.setFormat(msg);
                    } else if (msg.charAt(0) == '@') {

                    // Staff chat is always cancelled from public chat and sent directly to each
                    // online holder of the StaffChat permission, unless a check above cancelled it.
                    if (!pl.hasPermission(ConfigVariables.StaffChat)) {
                        // A sender without StaffChat gets the error message, and the text goes
                        // nowhere.
                        e.setCancelled(true);
                        pl.sendMessage(ConfigVariables.ErrorMsg);
                        return;
                    }
                    // A message already cancelled by the capital limit or the filter is dropped
                    // here rather than forwarded to staff.
                    if (e.isCancelled()) {
                        return;
                    }

                    // StaffMessage carries the raw text, so grammar, emoji and percent doubling do
                    // not apply to staff messages. Every pass through the loop cancels the public
                    // event, including passes for players without the permission.
                    for (final Player player : Bukkit.getOnlinePlayers()) {
                        if (player.hasPermission(ConfigVariables.StaffChat)) {
                            e.setCancelled(true);
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', staffChatFormat) + StaffMessage);
                        } else {
                            e.setCancelled(true);
                        }
                    }
                    return;
                } else if (msg.charAt(0) == '#') {
                    // An alert needs the Alert permission. Without it, the sender gets the error
                    // message and the branch returns.
                    if (!pl.hasPermission(Permissions.getFile().getString("Permissions.Alert"))) {
                        e.setCancelled(true);
                        pl.sendMessage(ConfigVariables.ErrorMsg);
                        return;
                    } else {
                        // Removes the first '#' and builds the Alert-Prefix, a space, red, and the
                        // message with & codes translated. Because this becomes the event format,
                        // every recipient sees the line without the usual chat prefix.
                        msg = msg.replaceFirst("#", "");
                        msg = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Messages.Alert-Prefix")) + " " + ChatColor.RED + ChatColor.translateAlternateColorCodes('&', msg);
                        e.setFormat(msg);
                    }
                } else if (color.equals("1")) {
                    // Codes "1" to "16" each map to a fixed ChatColor. That colour is passed with
                    // the amplifier and prefix to ProcessChat.chatColor, and its result becomes
                    // the whole line.
                    e.setFormat(ProcessChat.chatColor(msg, ChatColor.WHITE, amplifier, chatFormatColor, pl));
                } else if (color.equals("2")) {
                    e.setFormat(ProcessChat.chatColor(msg, ChatColor.YELLOW, amplifier, chatFormatColor, pl));
                } else if (color.equals("3")) {
                    e.setFormat(ProcessChat.chatColor(msg, ChatColor.LIGHT_PURPLE, amplifier, chatFormatColor, pl));
                } else if (color.equals("4")) {
                    e.setFormat(ProcessChat.chatColor(msg, ChatColor.RED, amplifier, chatFormatColor, pl));
                } else if (color.equals("5")) {
                    e.setFormat(ProcessChat.chatColor(msg, ChatColor.AQUA, amplifier, chatFormatColor, pl));
                } else if (color.equals("6")) {
                    e.setFormat(ProcessChat.chatColor(msg, ChatColor.GREEN, amplifier, chatFormatColor, pl));
                } else if (color.equals("7")) {
                    e.setFormat(ProcessChat.chatColor(msg, ChatColor.BLACK, amplifier, chatFormatColor, pl));
                } else if (color.equals("8")) {
                    e.setFormat(ProcessChat.chatColor(msg, ChatColor.BLUE, amplifier, chatFormatColor, pl));
                } else if (color.equals("9")) {
                    e.setFormat(ProcessChat.chatColor(msg, ChatColor.DARK_GRAY, amplifier, chatFormatColor, pl));
                } else if (color.equals("10")) {
                    e.setFormat(ProcessChat.chatColor(msg, ChatColor.GRAY, amplifier, chatFormatColor, pl));
                } else if (color.equals("11")) {
                    e.setFormat(ProcessChat.chatColor(msg, ChatColor.GOLD, amplifier, chatFormatColor, pl));
                } else if (color.equals("12")) {
                    e.setFormat(ProcessChat.chatColor(msg, ChatColor.DARK_PURPLE, amplifier, chatFormatColor, pl));
                } else if (color.equals("13")) {
                    e.setFormat(ProcessChat.chatColor(msg, ChatColor.DARK_RED, amplifier, chatFormatColor, pl));
                } else if (color.equals("14")) {
                    e.setFormat(ProcessChat.chatColor(msg, ChatColor.DARK_AQUA, amplifier, chatFormatColor, pl));
                } else if (color.equals("15")) {
                    e.setFormat(ProcessChat.chatColor(msg, ChatColor.DARK_GREEN, amplifier, chatFormatColor, pl));
                } else if (color.equals("16")) {
                    e.setFormat(ProcessChat.chatColor(msg, ChatColor.DARK_BLUE, amplifier, chatFormatColor, pl));
                } else if (color.equals("17")) {
                    // The doubled percent pair is swapped for a word while rainbow and chatColor
                    // run, and the word is turned back into "%%" at the end. This means those
                    // calls see no percent sign: "50%%" becomes "50AChatTest" for the duration.
                    msg = msg.replaceAll("%%", "AChatTest");
                    msg = ProcessChat.rainbow(msg);
                    msg = ProcessChat.chatColor(msg, ChatColor.DARK_BLUE, amplifier, chatFormatColor, pl);
                    msg = msg.replaceAll("AChatTest", "%%");
                    e.setFormat(msg);
                } else {
                    // Any other value, or a code that has never been chosen, tells the sender to
                    // pick a colour. The event is neither cancelled nor reformatted here.
                    pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cError! You need to select a ChatColor!"));
                    // The chat thread is not the main thread, so the menu opens in a task on it.
                    new BukkitRunnable() {
                        public void run() {
                            pl.openInventory(Inventorys.makeColorGUI(pl));
                        }
                    }.runTask(Main.instance);
                }
            }
            } else {
            // Same pipeline as above for cooldown-bypass holders, but the player is never added to
            // PeopleWhoCantTalk.
            PlayerConfig.load(pl);
            // Same normalisation and substring match as the filter above; a match cancels the
            // event and messages the sender, unless the sender has the filter bypass.
            if (Settings.getFile().getBoolean("Use-Chat-Filter")) {
                // Strip punctuation, spaces and digits before matching filtered words
                String message = e.getMessage();
                message = message.toLowerCase();

                message = message.replace(".", "");
                message = message.replace(",", "");
                message = message.replace("*", "");
                message = message.replace("&", "");
                message = message.replace("(", "");
                message = message.replace(")", "");
                message = message.replace("{", "");
                message = message.replace("}", "");
                message = message.replace("!", "");
                message = message.replace("?", "");
                message = message.replace("#", "");
                message = message.replace(" ", "");
                message = message.replace("\\w\\1+", "$1");
                message = message.replace("^", "");
                message = message.replace("%", "");
                message = message.replace("\u0e22\u0e03", "");
                message = message.replace("-", "");
                message = message.replace("_", "");
                message = message.replace("$", "");
                message = message.replace("1", "");
                message = message.replace("2", "");
                message = message.replace("3", "");
                message = message.replace("4", "");
                message = message.replace("5", "");
                message = message.replace("6", "");
                message = message.replace("7", "");
                message = message.replace("8", "");
                message = message.replace("9", "");
                message = message.replace("0", "");

                for (String word : SwearFilter.getFile().getStringList("Chat-Filter")) {
                    if (!pl.hasPermission(Permissions.getFile().getString("Permissions.bypassFilter"))) {
                        if (message.contains(word.toLowerCase())) {
                            pl.sendMessage(ChatColor.translateAlternateColorCodes('&', SwearFilter.getFile().getString("Filter-Message")));
                            e.setCancelled(true);
                        }
                    }
                }
            }
            // The chat colour code from the player file selects the branch below, exactly as in
            // the cooldown path.
            String color = PlayerConfig.config.getString("stats.chatColor");
            // Doubles literal percent signs, because the built line becomes the event format.
            msg = msg.replaceAll("%", "%%");
            msg = Emojis.formatWithEmojis(msg,pl);
            // Without the colour permission, the line is the prefix plus white text, and staff and
            // alert prefixes are ignored.
            if (!pl.hasPermission(ColorPerm)) {
                msg = chatFormatColor + ChatColor.WHITE + msg;
                e.setFormat(msg);
            } else if (msg.charAt(0) == '@') {

                // A sender without StaffChat gets the error message, and the text is dropped.
                if (!pl.hasPermission(ConfigVariables.StaffChat)) {
                    e.setCancelled(true);
                    pl.sendMessage(ConfigVariables.ErrorMsg);
                    return;
                }
                // A message already cancelled by an earlier check is not forwarded to staff.
                if (e.isCancelled()) {
                    return;
                }

                // Sends the header plus the raw StaffMessage to each online StaffChat holder, and
                // cancels the public event on every pass.
                for (Player player : Bukkit.getOnlinePlayers()) {
                    if (player.hasPermission(ConfigVariables.StaffChat)) {
                        e.setCancelled(true);
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', staffChatFormat) + StaffMessage);
                    } else {
                        e.setCancelled(true);
                    }
                }
                return;
            } else if (msg.charAt(0) == '#') {
                // Alert handling matches the cooldown path: the permission is checked, the first
                // '#' is removed, and the prefixed red line becomes the format.
                if (!pl.hasPermission(Permissions.getFile().getString("Permissions.Alert"))) {
                    e.setCancelled(true);
                    pl.sendMessage(ConfigVariables.ErrorMsg);
                    return;
                } else {
                    msg = msg.replaceFirst("#", "");
                    msg = ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("Messages.Alert-Prefix")) + " " + ChatColor.RED + ChatColor.translateAlternateColorCodes('&', msg);
                    e.setFormat(msg);
                }
            } else if (color.equals("1")) {
                // Codes "1" to "16" map to fixed colours through ProcessChat.chatColor, as in the
                // cooldown path.
                e.setFormat(ProcessChat.chatColor(msg, ChatColor.WHITE, amplifier, chatFormatColor, pl));
            } else if (color.equals("2")) {
                e.setFormat(ProcessChat.chatColor(msg, ChatColor.YELLOW, amplifier, chatFormatColor, pl));
            } else if (color.equals("3")) {
                e.setFormat(ProcessChat.chatColor(msg, ChatColor.LIGHT_PURPLE, amplifier, chatFormatColor, pl));
            } else if (color.equals("4")) {
                e.setFormat(ProcessChat.chatColor(msg, ChatColor.RED, amplifier, chatFormatColor, pl));
            } else if (color.equals("5")) {
                e.setFormat(ProcessChat.chatColor(msg, ChatColor.AQUA, amplifier, chatFormatColor, pl));
            } else if (color.equals("6")) {
                e.setFormat(ProcessChat.chatColor(msg, ChatColor.GREEN, amplifier, chatFormatColor, pl));
            } else if (color.equals("7")) {
                e.setFormat(ProcessChat.chatColor(msg, ChatColor.BLACK, amplifier, chatFormatColor, pl));
            } else if (color.equals("8")) {
                e.setFormat(ProcessChat.chatColor(msg, ChatColor.BLUE, amplifier, chatFormatColor, pl));
            } else if (color.equals("9")) {
                e.setFormat(ProcessChat.chatColor(msg, ChatColor.DARK_GRAY, amplifier, chatFormatColor, pl));
            } else if (color.equals("10")) {
                e.setFormat(ProcessChat.chatColor(msg, ChatColor.GRAY, amplifier, chatFormatColor, pl));
            } else if (color.equals("11")) {
                e.setFormat(ProcessChat.chatColor(msg, ChatColor.GOLD, amplifier, chatFormatColor, pl));
            } else if (color.equals("12")) {
                e.setFormat(ProcessChat.chatColor(msg, ChatColor.DARK_PURPLE, amplifier, chatFormatColor, pl));
            } else if (color.equals("13")) {
                e.setFormat(ProcessChat.chatColor(msg, ChatColor.DARK_RED, amplifier, chatFormatColor, pl));
            } else if (color.equals("14")) {
                e.setFormat(ProcessChat.chatColor(msg, ChatColor.DARK_AQUA, amplifier, chatFormatColor, pl));
            } else if (color.equals("15")) {
                e.setFormat(ProcessChat.chatColor(msg, ChatColor.DARK_GREEN, amplifier, chatFormatColor, pl));
            } else if (color.equals("16")) {
                e.setFormat(ProcessChat.chatColor(msg, ChatColor.DARK_BLUE, amplifier, chatFormatColor, pl));
            } else if (color.equals("17")) {
                // Here the doubled percent pair becomes the word " percent" and is kept in the
                // output: "50%" is doubled to "50%%" and shown as "50 percent".
                msg = msg.replaceAll("%%", " percent");
                msg = ProcessChat.rainbow(msg);
                msg = ProcessChat.chatColor(msg, ChatColor.DARK_BLUE, amplifier, chatFormatColor, pl);
                e.setFormat(msg);
            } else {
                // An unknown or unset colour code warns the sender and opens the colour menu one
                // tick later on the main thread.
                pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cError! You need to select a ChatColor!"));
                new BukkitRunnable() {
                    public void run() {
                        pl.openInventory(Inventorys.makeColorGUI(pl));
                    }
                }.runTask(Main.instance);
            }
        }
    }

    public static void initializeProcess() {
    }

    /**
     * When Use-Broadcasts is true, schedules an async task after Broadcast-Delay seconds times 20
     * ticks, so 300 gives 6000 ticks. The task calls broadcast() again first, which schedules the
     * next round if the setting is still true, and then sends each Broadcasts line with & codes
     * translated. One call starts the loop, and each further call starts another loop alongside
     * it.
     */
    public static void broadcast() {
        if (Settings.getFile().getBoolean("Use-Broadcasts")) {
            Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.instance, new Runnable() {
                @Override
                public void run() {
                    broadcast();
                    for (String msg : Main.instance.getConfig().getStringList("Broadcasts")) {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg));
                    }
                }
            }, Settings.getFile().getInt("Broadcast-Delay") * 20L);
        }
    }


    /**
     * Both title lines start with the colour. The "&" and the colour's code char are not
     * translated, so RED shows "You selected &c".
     */
    public static void sendTitle(Player pl, ChatColor color) {
        pl.sendTitle(color + "You selected &" + color.getChar(), color + "Enjoy!");
    }
}
