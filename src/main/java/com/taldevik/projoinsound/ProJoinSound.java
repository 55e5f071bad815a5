/*
 * Runs the projoinsound command and prepares config.yml for a Bukkit plugin that stores join and
 * quit sound settings. On enable, an Events object is built with the plugin instance, and then the
 * config is loaded, filled with default sound settings and message texts, and saved. Command
 * handling branches on whether the sender is a player. Players get colored chat replies, most of
 * whose texts come from the config's Language section. Any other sender gets fixed plain lines
 * printed to standard output. The set subcommand reads up to four arguments, writes the parsed
 * value into the in-memory config and then saves the whole config to disk.
 */
package com.taldevik.projoinsound;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class. All state lives in the config object that JavaPlugin manages, so every
 * subcommand reads and writes through getConfig rather than through fields.
 */
public class ProJoinSound extends JavaPlugin {
	/**
	 * Bukkit creates the main class through this no-argument constructor. Nothing is set up here
	 * because the config is only prepared once onEnable runs.
	 */
	public ProJoinSound() {
		
	} 
	
	@Override
	public void onEnable() {
		super.onEnable();
		// Events receives the plugin instance before initConfig runs, so the defaults are only
		// guaranteed to be in the config after the next line.
		new Events(this);
		// Loads config.yml, adds every default key and writes the file back, so later getString
		// calls for Language keys find the default text when the file lacks it.
		initConfig();
	}

	/**
	 * Returns false only when the command name is not projoinsound, which lets Bukkit print the
	 * usage from plugin.yml. Every path inside the projoinsound branch ends in return true, so bad
	 * arguments are reported by this method itself.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Stays null for the console and other non-player senders, and that null chooses the
		// standard-output branch further down.
		Player plyr = null;
		if(sender instanceof Player) {
			plyr = (Player) sender;
		}
		// Compares the registered command name, not the typed label, so aliases declared for this
		// command also reach this branch.
		if(cmd.getName().equalsIgnoreCase("projoinsound")) {
			if(plyr != null) {
				if(args.length > 0) {
					// A String switch matches with equals, so subcommands are case-sensitive.
					// "Reload" lands in the default error branch.
					switch (args[0]) {
						case "args":
							// The empty string between the two ChatColor values forces String
							// concatenation, because Java cannot add two enum constants with the
							// plus operator.
							plyr.sendMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "------" + ChatColor.RESET + VariablesAndMethods.prefix + " " + ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "------");
							plyr.sendMessage("");
							plyr.sendMessage(ChatColor.DARK_RED + "Arg 1:" + ChatColor.RED + " set: Subcommand to manage config.yml ingame.");
							plyr.sendMessage(ChatColor.DARK_RED + "Arg 1:" + ChatColor.RED + " help: Subcommand to show commandhelp.");
							plyr.sendMessage(ChatColor.DARK_RED + "Arg 1:" + ChatColor.RED + " reload: Subcommand to reload the config.yml.");
							plyr.sendMessage("");
							plyr.sendMessage(ChatColor.DARK_RED + "Arg 2:" + ChatColor.RED + " join: Argument after set. Enters Management of join sound section.");
							plyr.sendMessage(ChatColor.DARK_RED + "Arg 2:" + ChatColor.RED + " quit: Argument after set. Enters Management of quit sound section.");
							plyr.sendMessage("");
							plyr.sendMessage(ChatColor.DARK_RED + "Arg 3:" + ChatColor.RED + " play: Argument after join or quit. Enables/disables join/quit sound.");
							plyr.sendMessage(ChatColor.DARK_RED + "Arg 3:" + ChatColor.RED + " type: Argument after join or quit. Sets the type of sound.");
							plyr.sendMessage(ChatColor.DARK_RED + "Arg 3:" + ChatColor.RED + " loudness: Argument after join or quit. Sets the loudness of a sound.");
							plyr.sendMessage(ChatColor.DARK_RED + "Arg 3:" + ChatColor.RED + " pitch: Argument after join or quit. Sets the pitch of a sound.");
							plyr.sendMessage("");
							plyr.sendMessage(ChatColor.DARK_RED + "Arg 4:" + ChatColor.RED + " Bell: Argument after type. Sets the type of sound to Bell (Case sensitive!).");
							plyr.sendMessage(ChatColor.DARK_RED + "Arg 4:" + ChatColor.RED + " Harp: Argument after type. Sets the type of sound to Harp (Case sensitive!).");
							plyr.sendMessage(ChatColor.DARK_RED + "Arg 4:" + ChatColor.RED + " Pling: Argument after type. Sets the type of sound to Pling (Case sensitive!).");
							plyr.sendMessage(ChatColor.DARK_RED + "Arg 4:" + ChatColor.RED + " Bass: Argument after type. Sets the type of sound to Bass (Case sensitive!).");
							plyr.sendMessage(ChatColor.DARK_RED + "Arg 4:" + ChatColor.RED + " true: Argument after play. Enables a join/leave sound.");
							plyr.sendMessage(ChatColor.DARK_RED + "Arg 4:" + ChatColor.RED + " false: Argument after play. Disables a join/leave sound.");
							plyr.sendMessage("");
							plyr.sendMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "------" + ChatColor.RESET + VariablesAndMethods.prefix + " " + ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "------");
					        // Returns at once, which skips the saveConfig call that the set branch
					        // makes, since listing arguments changes nothing.
					        return true;
						case "reload":
					        // Re-reads config.yml from disk, dropping any in-memory change not yet
					        // saved. The reply text is read after the reload, so an edited
					        // ReloadConfig message shows at once. The break then leads to the
					        // shared return true.
					        reloadConfig();
					        plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.ReloadConfig"));
					        break;
						case "info":
							plyr.sendMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "------" + ChatColor.RESET + VariablesAndMethods.prefix + " " + ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "------");
							plyr.sendMessage("");
							// Version and author both come from the plugin description, that is,
							// plugin.yml.
							plyr.sendMessage(ChatColor.DARK_RED + "Version: " + ChatColor.RED + this.getDescription().getVersion());
							plyr.sendMessage("");
							// Takes the first entry of the author list, so plugin.yml must declare
							// at least one author or this line throws IndexOutOfBoundsException.
							plyr.sendMessage(ChatColor.DARK_RED + "Made by " + ChatColor.RED + ChatColor.BOLD + this.getDescription().getAuthors().get(0));
							plyr.sendMessage("");
							// Fixed support text, not read from the Language section, so it is not
							// translated by editing config.yml.
							plyr.sendMessage(ChatColor.RED + "If you encounter any bugs or issues, please send a mail to plugin-support@mail.example or send a DM to @sound_plugin_dev on Instagram.");
							plyr.sendMessage("");
							plyr.sendMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "------" + ChatColor.RESET + VariablesAndMethods.prefix + " " + ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "------");
					        return true;
						case "help":
							plyr.sendMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "------" + ChatColor.RESET + VariablesAndMethods.prefix + " " + ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "------");
							plyr.sendMessage("");
							plyr.sendMessage(ChatColor.DARK_RED + "/projoinsound reload" + ChatColor.RED + " Reloads the config.yml.");
							plyr.sendMessage("");
							plyr.sendMessage(ChatColor.DARK_RED + "/projoinsound help" + ChatColor.RED + " Reveals this page.");
							plyr.sendMessage("");
							plyr.sendMessage(ChatColor.DARK_RED + "/projoinsound set" + ChatColor.RED + " Manages the plugin.");
							plyr.sendMessage("");
							plyr.sendMessage(ChatColor.DARK_RED + "/projoinsound info" + ChatColor.RED + " Shows some information.");
							plyr.sendMessage("");
							plyr.sendMessage(ChatColor.DARK_RED + "/projoinsound args" + ChatColor.RED + " Shows all avalible args for "+ChatColor.ITALIC+"/projoinsound set"+ChatColor.RESET+ChatColor.RED+".");
							plyr.sendMessage("");
							plyr.sendMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "------" + ChatColor.RESET + VariablesAndMethods.prefix + " " + ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "------");
					        return true;
						// Nested switches read args[1] as the section (join or quit), args[2] as
						// the setting and args[3] as the value. Each branch only writes to the
						// in-memory config, and every path then falls through to saveConfig below.
						case "set":
							if(args.length >= 2) {
								switch (args[1]) {
									// Join settings live under ProJoinSound.Join. The quit branch
									// further down repeats this structure with Quit keys.
									case "join":
										if(args.length >= 3) {
											switch (args[2]) {
												case "play":
													if(args.length >= 4) {
														// Matches true or false ignoring case, so "TRUE" is
														// accepted, unlike the sound type check, which is
														// case-sensitive.
														if(args[3].equalsIgnoreCase("true")) {
															getConfig().set("ProJoinSound.Join.PlayJoinSound", true);
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.EnabledJoinSound"));
														}else if(args[3].equalsIgnoreCase("false")) {
															getConfig().set("ProJoinSound.Join.PlayJoinSound", false);
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.DisabledJoinSound"));			
														}else {
															// Example: "/projoinsound set join play yes" sends
															// the prefix, " Error: ", "yes" in italics, then the
															// NotValidBoolean text, and the stored value stays
															// unchanged.
															plyr.sendMessage(VariablesAndMethods.prefix+" Error: "+ChatColor.ITALIC+args[3]+ChatColor.RESET+" "+getConfig().getString("ProJoinSound.Language.NotValidBoolean"));
																	}
														}else {
															// Reached when only three arguments were given, so
															// no value follows play.
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set join play <true|false>");
														}
										          	break;
												case "type":
													if(args.length >= 4) {
														// Only these four exact spellings pass. "pling" or
														// "BELL" are rejected, and the accepted string is
														// stored exactly as typed.
														if(args[3].equals("Pling") || args[3].equals("Bell") || args[3].equals("Harp") || args[3].equals("Bass")) {
															getConfig().set("ProJoinSound.Join.Type", args[3]);
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.ChangeSoundType")+" "+args[3]);
														}else {
															plyr.sendMessage(VariablesAndMethods.prefix+"Error: "+ChatColor.ITALIC+args[3]+" "+ChatColor.RESET+getConfig().getString("ProJoinSound.Language.NotValidSoundType"));
														}
														}else {
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set join type <Pling|Bell|Harp|Bass>");			
														}
										          	break;
												case "loudness":
													// For players the length must be exactly four. "set
													// join loudness 5 extra" has length five and only
													// gets the usage line, while the console branch
													// accepts extra words.
													if(args.length == 4) {
														try {
									                    // The parse happens before set, so input such as
									                    // "2.5" throws NumberFormatException before anything
									                    // is written and the old loudness stays. Any int,
									                    // including a negative one, is stored as parsed.
									                    getConfig().set("ProJoinSound.Join.Loudness", Integer.parseInt(args[3]));
														// Parses the argument again for the reply, so the
														// echo shows the normalized number. For example,
														// "007" is stored and echoed as 7.
														plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.ChangedVolume")+" "+ChatColor.ITALIC+Integer.parseInt(args[3]));
														}catch(NumberFormatException e) {
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set join loudness <value>");
														}
														}else {
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set join loudness <value>");
														}
										            break;
												case "pitch":
													if(args.length == 4) {
														try {
										                    // Float.parseFloat takes forms such as "1.5", "2" or
										                    // "1.5f". The float is stored without checking it
										                    // against the range named in the header, and "2" is
										                    // echoed back as 2.0.
										                    getConfig().set("ProJoinSound.Join.Pitch", Float.parseFloat(args[3]));
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.ChangedPitch")+" "+ChatColor.ITALIC+Float.parseFloat(args[3]));			            	
														}catch(NumberFormatException e) {
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set join pitch <value>");
														}
														}else {
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set join pitch <value>");

														}
										            break;
										            // Any third argument other than play, type, loudness
										            // or pitch ends here and only gets the usage line.
										            default:
										            plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set join <play|type|loudness|pitch>");

										            break;
											}
										}else {
											plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set join <play|type|loudness|pitch>");
									      }
							          break;
									// Mirrors the join branch under ProJoinSound.Quit. The on/off
									// key is PlayQuitSound and the reply keys are EnabledQuit and
									// DisabledQuit, not the JoinSound names.
									case "quit":
										if(args.length >= 3) {
											switch (args[2]) {
												case "play":
													if(args.length >= 4) {
														if(args[3].equalsIgnoreCase("true")) {
															getConfig().set("ProJoinSound.Quit.PlayQuitSound", true);
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.EnabledQuit"));
														}else if(args[3].equalsIgnoreCase("false")) {
															getConfig().set("ProJoinSound.Quit.PlayQuitSound", false);
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.DisabledQuit"));			
														}else {
															plyr.sendMessage(VariablesAndMethods.prefix+" Error: "+ChatColor.ITALIC+args[3]+ChatColor.RESET+" "+getConfig().getString("ProJoinSound.Language.NotValidBoolean"));
																	}
														}else {
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set quit play <true|false>");
														}
										          	break;
												case "type":
													if(args.length >= 4) {
														if(args[3].equals("Pling") || args[3].equals("Bell") || args[3].equals("Harp") || args[3].equals("Bass")) {
															getConfig().set("ProJoinSound.Quit.Type", args[3]);
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.ChangeSoundType")+" "+ChatColor.ITALIC+args[3]);
														}else {
															plyr.sendMessage(VariablesAndMethods.prefix+"Error: "+ChatColor.ITALIC+args[3]+ChatColor.RESET+" "+getConfig().getString("ProJoinSound.Language.NotValidSoundType"));
														}
														}else {
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set quit type <Pling|Bell|Harp|Bass>");			
														}
										          	break;
												case "loudness":
													// Same exact-length rule as for join loudness, so a
													// fifth argument gives only the usage line.
													if(args.length == 4) {
														try {
									                    getConfig().set("ProJoinSound.Quit.Loudness", Integer.parseInt(args[3]));
														plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.ChangedVolume")+" "+ChatColor.ITALIC+Integer.parseInt(args[3]));
														}catch(NumberFormatException e) {
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set quit loudness <value>");
														}
														}else {
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set quit loudness <value>");
														}
										            break;
												case "pitch":
													if(args.length == 4) {
														try {
										                    // Stores the parsed float under Quit.Pitch,
										                    // replacing the integer default that initConfig
										                    // writes for this key.
										                    getConfig().set("ProJoinSound.Quit.Pitch", Float.parseFloat(args[3]));
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.ChangedPitch")+" "+ChatColor.ITALIC+Float.parseFloat(args[3]));			            	
														}catch(NumberFormatException e) {
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set quit pitch <value>");
														}
														}else {
															plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set quit pitch <value>");

														}
										            break;
										            default:
											            plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set quit <play|type|loudness|pitch>");

											            break;
											}
										}else {
								            plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set quit <play|type|loudness|pitch>");
									    }						    
									break;
									// A second argument other than join or quit gets the set usage
									// line and nothing is written.
									default:
							            plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set <join|quit>");
										break;
								}
							}
							else {
					            plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+": /projoinsound set <join|quit>");

							}
					        // Writes the whole in-memory config to config.yml. It runs after every
					        // set path, including those that only sent a usage or error message,
					        // and in those cases it saves the unchanged values.
					        saveConfig();
					        return true;
						// Unknown first argument. The text is fixed German, not taken from the
						// Language section, and the break leads to the shared return true.
						default:
							plyr.sendMessage(VariablesAndMethods.prefix+"Error: "+ChatColor.ITALIC+args[0]+" ist kein gültiger Parameter!");
							
					}
				}else {
		            // With no arguments at all, the player only gets this usage line.
		            plyr.sendMessage(VariablesAndMethods.prefix+getConfig().getString("ProJoinSound.Language.Usage")+":"+" /projoinsound <reload|set|help|help|args>");
				}
			}else {
					// Console and other non-player senders. Output goes to System.out rather than
					// to the sender, and the texts are fixed strings. The only config text used is
					// Language.Usage on the no-argument line.
					if(args.length >= 1) {
						switch (args[0]) {
						case "args":
							System.out.println("------ [ProJoinSound]------");
							System.out.println("");
							System.out.println("Arg 1: set: Subcommand to manage config.yml ingame.");
							System.out.println("Arg 1: help: Subcommand to show commandhelp.");
							System.out.println("Arg 1: reload: Subcommand to reload the config.yml.");
							System.out.println("---");
							System.out.println("Arg 2: join: Argument after set. Enters Management of join sound section.");
							System.out.println("Arg 2: quit: Argument after set. Enters Management of quit sound section.");
							System.out.println("---");
							System.out.println("Arg 3: play: Argument after join or quit. Enables/disables join/quit sound.");
							System.out.println("Arg 3: type: Argument after join or quit. Sets the type of sound.");
							System.out.println("Arg 3: loudness: Argument after join or quit. Sets the loudness of a sound.");
							System.out.println("Arg 3: pitch: Argument after join or quit. Sets the pitch of a sound.");
							System.out.println("---");
							System.out.println("Arg 4: Bell: Argument after type. Sets the type of sound to Bell (Case sensitive!).");
							System.out.println("Arg 4: Harp: Argument after type. Sets the type of sound to Harp (Case sensitive!).");
							System.out.println("Arg 4: Pling: Argument after type. Sets the type of sound to Pling (Case sensitive!).");
							System.out.println("Arg 4: Bass: Argument after type. Sets the type of sound to Bass (Case sensitive!).");
							System.out.println("Arg 4: true: Argument after play. Enables a join/leave sound.");
							System.out.println("Arg 4: false: Argument after play. Disables a join/leave sound.");
							System.out.println("");
							System.out.println("------ [ProJoinSound]------");
					        return true;
						case "reload":
					        // Re-reads config.yml, dropping unsaved in-memory edits. It returns
					        // directly, so no save follows.
					        reloadConfig();
					        System.out.println("[ProJoinSound] Reloaded config.yml");		
					        return true;
						case "info":
							System.out.println("------ [ProJoinSound]------");
							System.out.println("");
							System.out.println("Version: "+this.getDescription().getVersion());
							System.out.println("");
							// Same precondition as for players: plugin.yml must list at least one
							// author.
							System.out.println("Made by "+this.getDescription().getAuthors().get(0));
							System.out.println("");
							System.out.println("If you encounter any bugs or issues, please send a mail to plugin-support@mail.example or send a DM to @sound_plugin_dev on Instagram.");
							System.out.println("");
							System.out.println("------ [ProJoinSound]------");
					        return true;
						case "help":
							System.out.println("------ [ProJoinSound]------");
							System.out.println("");
							System.out.println("/projoinsound reload Reloads the config.yml.");
							System.out.println("");
							System.out.println("/projoinsound help Reveals this page.");
							System.out.println("");
							System.out.println("/projoinsound set Manages the plugin.");
							System.out.println("");
							System.out.println("/projoinsound info Shows some information.");
							System.out.println("");
							System.out.println("/projoinsound args Shows all avalible args for /projoinsound set.");
							System.out.println("");
							System.out.println("------ [ProJoinSound]------");
					        return true;
						// Same argument layout as the player set branch, but loudness and pitch
						// check for at least four arguments, so trailing words after the value are
						// ignored here.
						case "set":
							if(args.length >= 2) {
								switch (args[1]) {
									case "join":
										if(args.length >= 3) {
											switch (args[2]) {
												case "play":
													if(args.length >= 4) {
														if(args[3].equalsIgnoreCase("true")) {
															// Writes the same key as the player branch, so both
															// kinds of sender change the same stored setting.
															getConfig().set("ProJoinSound.Join.PlayJoinSound", true);
															System.out.println("[ProJoinSound] PlayJoinSound ist nun true");
														}else if(args[3].equalsIgnoreCase("false")) {
															getConfig().set("ProJoinSound.Join.PlayJoinSound", false);
															System.out.println("[ProJoinSound] PlayJoinSound ist nun false");				
														}else {
															System.out.println("[ProJoinSound] Error: "+args[3]+" ist kein boolscher Ausdruck! Benutze true oder false!");
																	}
														}else {
															System.out.println("[ProJoinSound] Benutzung: /projoinsound set join play <true|false>");
														}
										          	break;
												case "type":
													if(args.length >= 4) {
														// Same exact-case check as for players. Only Pling,
														// Bell, Harp and Bass are stored.
														if(args[3].equals("Pling") || args[3].equals("Bell") || args[3].equals("Harp") || args[3].equals("Bass")) {
															getConfig().set("ProJoinSound.Join.Type", args[3]);
															System.out.println("[ProJoinSound] Joinsoundtyp ist nun "+args[3]);														}else {
															System.out.println("[ProJoinSound] Error: "+args[3]+" ist kein gültiger Soundtyp! Gültig sind Pling, Bell, Harp, Bass.");															}
														}else {
															System.out.println("[ProJoinSound] Benutzung: /projoinsound set join type <Pling|Bell|Harp|Bass>");
														}
										          	break;
												case "loudness":
													if(args.length >= 4) {
														try {
									                    getConfig().set("ProJoinSound.Join.Loudness", Integer.parseInt(args[3]));
														// Echoes the raw argument, not the parsed number.
														// For "007", the console shows 007 while the stored
														// value is 7.
														System.out.println("[ProJoinSound] Loudness ist nun "+args[3]);
														}catch(NumberFormatException e) {
															System.out.println("[ProJoinSound] Benutzung: /projoinsound set join loudness <value>");
														}
														}else {
															System.out.println("[ProJoinSound] Benutzung: /projoinsound set join loudness <value>");
														}
										            break;
												case "pitch":
													if(args.length >= 4) {
														try {
										                    getConfig().set("ProJoinSound.Join.Pitch", Float.parseFloat(args[3]));
															// Also echoes the raw text. For "2", it prints 2
															// while the stored float is 2.0.
															System.out.println("[ProJoinSound] Pitch ist nun "+args[3]);				            	
														}catch(NumberFormatException e) {
															System.out.println("[ProJoinSound] Benutzung: /projoinsound set join pitch <value>");
														}
														}else {
															System.out.println("[ProJoinSound] Benutzung: /projoinsound set join pitch <value>");
														}
										            break;
										            default:
											            System.out.println("[ProJoinSound] Benutzung: /projoinsound set join <play|type|loudness|pitch>");
											            break;
											}
										}else {
											System.out.println("[ProJoinSound] Benutzung: /projoinsound set join <play|type|loudness|pitch>");
									      }
							          break;
									case "quit":
										if(args.length >= 3) {
											switch (args[2]) {
												case "play":
													if(args.length >= 4) {
														if(args[3].equalsIgnoreCase("true")) {
															// Quit on/off is stored under PlayQuitSound, the
															// same key that the player quit branch writes.
															getConfig().set("ProJoinSound.Quit.PlayQuitSound", true);
															System.out.println("[ProJoinSound] PlayQuitSound ist nun true");
														}else if(args[3].equalsIgnoreCase("false")) {
															getConfig().set("ProJoinSound.Quit.PlayQuitSound", false);
															System.out.println("[ProJoinSound] PlayQuitSound ist nun false");		
														}else {
															System.out.println("[ProJoinSound] Error: "+args[3]+" ist kein boolscher Ausdruck! Benutze true oder false!");
																	}
														}else {
															System.out.println("[ProJoinSound] Benutzung: /projoinsound set quit play <true|false>");
														}
										          	break;
												case "type":
													if(args.length >= 4) {
														if(args[3].equals("Pling") || args[3].equals("Bell") || args[3].equals("Harp") || args[3].equals("Bass")) {
															getConfig().set("ProJoinSound.Quit.Type", args[3]);
															System.out.println("[ProJoinSound] Quitsoundtyp ist nun "+args[3]);														}else {
															System.out.println("[ProJoinSound] Error: "+args[3]+" ist kein gueltiger Soundtyp! Gueltig sind Pling, Bell, Harp, Bass.");															}
														}else {
															System.out.println("[ProJoinSound] Benutzung: /projoinsound set quit type <Pling|Bell|Harp|Bass>");
														}
										          	break;
												case "loudness":
													if(args.length >= 4) {
														try {
									                    // Any text that Integer.parseInt rejects skips the
									                    // set call and prints the usage line, leaving the
									                    // stored quit loudness unchanged.
									                    getConfig().set("ProJoinSound.Quit.Loudness", Integer.parseInt(args[3]));
														System.out.println("[ProJoinSound] Loudness ist nun "+args[3]);
														}catch(NumberFormatException e) {
															System.out.println("[ProJoinSound] Benutzung: /projoinsound set quit loudness <value>");
														}
														}else {
															System.out.println("[ProJoinSound] Benutzung: /projoinsound set quit loudness <value>");
														}
										            break;
												case "pitch":
													if(args.length >= 4) {
														try {
										                    getConfig().set("ProJoinSound.Quit.Pitch", Float.parseFloat(args[3]));
															System.out.println("[ProJoinSound] Pitch ist nun "+args[3]);				            	
														}catch(NumberFormatException e) {
															System.out.println("[ProJoinSound] Benutzung: /projoinsound set quit pitch <value>");
														}
														}else {
															System.out.println("[ProJoinSound] Benutzung: /projoinsound set quit pitch <value>");
														}
										            break;
										            default:
											            System.out.println("[ProJoinSound] Benutzung: /projoinsound set quit <play|type|loudness|pitch>");
											            break;
											}
										}else {
											System.out.println("[ProJoinSound] Benutzung: /projoinsound set quit <play|type|loudness|pitch>");
									      }						    
									break;
									// Any section name other than join or quit only prints the
									// usage line.
									default:
							            System.out.println("[ProJoinSound] Benutzung: /projoinsound set <join|quit>");
										break;
								}
							}
							else {
					            System.out.println("[ProJoinSound] Benutzung: /projoinsound set <join|quit>");
							}
					        // Saves after every console set path, exactly as in the player branch,
					        // even when only a usage line was printed.
					        saveConfig();
					        return true;
						default:
							// Unknown first argument from the console. The break leads to the
							// shared return true below.
							System.out.println("[ProJoinSound] Error: "+args[0]+" ist kein gueltiger Parameter!");
							
					}
					}else {
			            // The no-argument usage line reads Language.Usage, so its first word
			            // follows the configured language text.
			            System.out.println("[ProJoinSound] "+getConfig().getString("ProJoinSound.Language.Usage")+":"+" /projoinsound <reload|set|help|info|args>");
					}
				}
			// Shared exit for every handled projoinsound call that did not return earlier,
			// including error and usage replies.
			return true;
		}
	// Only reached for command names other than projoinsound.
	return false;
	}
	
	/**
	 * Loads the file, registers defaults, copies them into the live values and saves. copyDefaults
	 * only fills paths that are missing, so values already in config.yml are kept and only absent
	 * keys are added.
	 */
	private void initConfig() {
		// Reads config.yml from disk first, so the defaults are layered over what the file
		// currently holds.
		this.reloadConfig();
		// The header is written above the keys when the config is saved, and it carries the
		// version from plugin.yml.
		this.getConfig().options().header("Pitch 0.75 to 2.0. Pluginversion"+this.getDescription().getVersion());
		this.getConfig().addDefault("ProJoinSound.Join.PlayJoinSound", true);
		this.getConfig().addDefault("ProJoinSound.Join.Type", "Pling");
		// Loudness defaults to the int 10, the same type that the loudness subcommand writes with
		// Integer.parseInt.
		this.getConfig().addDefault("ProJoinSound.Join.Loudness", 10);
		// Numeric defaults keep the Java type given here. Join pitch is the float 1.0, while quit
		// pitch below is the int 0. The pitch subcommand always writes a float for either key.
		this.getConfig().addDefault("ProJoinSound.Join.Pitch", 1.0F);
		this.getConfig().addDefault("ProJoinSound.Quit.PlayQuitSound", false);
		this.getConfig().addDefault("ProJoinSound.Quit.Type", "Pling");
		this.getConfig().addDefault("ProJoinSound.Quit.Loudness", 10);
		this.getConfig().addDefault("ProJoinSound.Quit.Pitch", 0);
		// Language texts are added straight after the prefix with no space inserted. For example,
		// a usage reply is the prefix, then "Usage", then ": /projoinsound ...".
		this.getConfig().addDefault("ProJoinSound.Language.Usage", "Usage");
		// This text follows the rejected word and a space, so it is written to start mid-sentence
		// with "is not".
		this.getConfig().addDefault("ProJoinSound.Language.NotValidBoolean", "is not a valid boolean! Valid boolean expressions are true or false");
		this.getConfig().addDefault("ProJoinSound.Language.EnabledJoinSound", "JoinSound is now enabled!");
		this.getConfig().addDefault("ProJoinSound.Language.DisabledJoinSound", "JoinSound is now disabled!");
		// The reply adds a space and the type name, giving for example "Soundtype changed to
		// Bell".
		this.getConfig().addDefault("ProJoinSound.Language.ChangeSoundType", "Soundtype changed to");
		this.getConfig().addDefault("ProJoinSound.Language.NotValidSoundType", "is not a valid type of sound! Use Bell, Harp, Pling or Bass.");
		// Shared by join and quit loudness replies. The parsed value follows after a space in
		// italics.
		this.getConfig().addDefault("ProJoinSound.Language.ChangedVolume", "Volume is now set to");
		this.getConfig().addDefault("ProJoinSound.Language.ChangedPitch", "Pitch is now set to");
		this.getConfig().addDefault("ProJoinSound.Language.EnabledQuit", "QuitSound is now enabled!");
		this.getConfig().addDefault("ProJoinSound.Language.DisabledQuit", "QuitSound is now disabled!");
		this.getConfig().addDefault("ProJoinSound.Language.ReloadConfig", "Reloaded config.yml!");
		// Without this, the defaults would only answer reads and would not be written to the file
		// by the save below.
		this.getConfig().options().copyDefaults(true);
		// Writes the merged values and the header to config.yml, so a fresh install gets a file
		// with every key listed above.
		this.saveConfig();
	}
}
