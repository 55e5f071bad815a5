/*
 * Holds the shared chat prefix, a colored bracketed plugin tag ending in white, which Events puts
 * before operator error messages.
 */
package com.taldevik.projoinsound;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class VariablesAndMethods extends JavaPlugin {
    //Variablen:
    public static String prefix = ChatColor.GRAY + "[" + ChatColor.DARK_RED + "" + ChatColor.BOLD + "Pro" + ChatColor.RED + "" + ChatColor.BOLD + "JoinSound" + ChatColor.RESET + ChatColor.GRAY + "] " + ChatColor.WHITE;
}
