/*
 * Plays a configurable note sound to online players whenever a player joins or quits. The
 * constructor registers the listener with the plugin manager and keeps the plugin so that both
 * handlers can read its config. Each handler reads pitch and loudness once, then loops over the
 * online players. For each player it rereads the enable flag and the sound type, and maps one of
 * four type names to a note sound. An unknown type name sends operators a chat message and a fuse
 * sound instead. Join and quit read parallel keys under ProJoinSound.Join and ProJoinSound.Quit.
 */
package com.taldevik.projoinsound;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Events implements Listener {
    /**
     * Source of every config value both handlers read.
     */
    JavaPlugin dasPlugin;

    public Events(JavaPlugin plugin) {
        // Registration happens on construction, so each Events instance built adds another
        // listener that reacts to every join and quit.
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
        this.dasPlugin = plugin;
    }

    /**
     * LOW priority runs before NORMAL handlers. The event object is not read; every online player
     * is treated alike.
     */
    @EventHandler(priority = EventPriority.LOW)
    public void onJoin(PlayerJoinEvent evt) {
        //Config-Datei auslesen...
        double pitch = this.dasPlugin.getConfig().getDouble("ProJoinSound.Join.Pitch");
        // Both values are cast to float when passed to playSound.
        double loudness = this.dasPlugin.getConfig().getDouble("ProJoinSound.Join.Loudness");
        for (final Player plyr : Bukkit.getServer().getOnlinePlayers()) {

            // Read inside the loop, so the flag is checked once per player; false silences
            // everyone.
            boolean playJoinSound = this.dasPlugin.getConfig().getBoolean("ProJoinSound.Join.PlayJoinSound");
            if (playJoinSound) {
                //Sound abspielen:
                switch (this.dasPlugin.getConfig().getString("ProJoinSound.Join.Type")) {
                    // Matching is exact and case-sensitive, so "bass" falls through to default.
                    case "Bass":
                        plyr.playSound(plyr.getLocation(), Sound.BLOCK_NOTE_BASS, (float) loudness, (float) pitch);
                        break;
                    case "Pling":
                        plyr.playSound(plyr.getLocation(), Sound.BLOCK_NOTE_PLING, (float) loudness, (float) pitch);
                        break;
                    case "Bell":
                        plyr.playSound(plyr.getLocation(), Sound.BLOCK_NOTE_BELL, (float) loudness, (float) pitch);
                        break;
                    case "Harp":
                        plyr.playSound(plyr.getLocation(), Sound.BLOCK_NOTE_HARP, (float) loudness, (float) pitch);
                        break;
                    default:
                        // Non-operators get neither sound nor message for an unknown type.
                        if (plyr.isOp()) {
                            //Fehler-Sound und Message:
                            plyr.sendMessage(VariablesAndMethods.prefix + "Error: Soundtyp " + ChatColor.ITALIC +
                                    this.dasPlugin.getConfig().getString("ProJoinSound.Join.Type") + ChatColor.RESET + " wurde nicht gefunden!");
                            // Volume 10 and pitch 1.0 are fixed here, independent of the
                            // configured Join values.
                            plyr.playSound(plyr.getLocation(), Sound.ENTITY_TNT_PRIMED, 10, 1.0F);
                        }
                        break;
                }
            }

        }
    }

    /**
     * Same flow as onJoin, reading only the ProJoinSound.Quit keys.
     */
    @EventHandler(priority = EventPriority.LOW)
    public void onLeave(PlayerQuitEvent evt) {
        //Config-Datei auslesen...
        double pitch = this.dasPlugin.getConfig().getDouble("ProJoinSound.Quit.Pitch");
        double loudness = this.dasPlugin.getConfig().getDouble("ProJoinSound.Quit.Loudness");
        for (final Player plyr : Bukkit.getServer().getOnlinePlayers()) {

            // Checked per player, like the join flag.
            boolean playQuitSound = this.dasPlugin.getConfig().getBoolean("ProJoinSound.Quit.PlayQuitSound");
            if (playQuitSound) {
                //Sound abspielen:
                switch (this.dasPlugin.getConfig().getString("ProJoinSound.Quit.Type")) {
                    case "Bass":
                        plyr.playSound(plyr.getLocation(), Sound.BLOCK_NOTE_BASS, (float) loudness, (float) pitch);
                        break;
                    case "Pling":
                        plyr.playSound(plyr.getLocation(), Sound.BLOCK_NOTE_PLING, (float) loudness, (float) pitch);
                        break;
                    case "Bell":
                        plyr.playSound(plyr.getLocation(), Sound.BLOCK_NOTE_BELL, (float) loudness, (float) pitch);
                        break;
                    case "Harp":
                        plyr.playSound(plyr.getLocation(), Sound.BLOCK_NOTE_HARP, (float) loudness, (float) pitch);
                        break;
                    default:
                        // As on join, only operators are told about an unknown Quit type.
                        if (plyr.isOp()) {
                            //Fehler-Sound und Message:
                            plyr.sendMessage(VariablesAndMethods.prefix + "Error: Soundtyp " + ChatColor.ITALIC +
                                    this.dasPlugin.getConfig().getString("ProJoinSound.Quit.Type") + ChatColor.RESET + " wurde nicht gefunden!");
                            plyr.playSound(plyr.getLocation(), Sound.ENTITY_TNT_PRIMED, 10, 1.0F);
                        }
                        break;
                }
            }

        }
    }

}
