/*
 * Runs the ProJoinSound plugin from target/classes on a Server built in a temporary folder, drives
 * it with console lines, and checks what reaches standard output and the generated config.yml.
 * start captures System.out into a buffer before restart loads the plugin, and restoreOutput puts
 * the real stream back after each test. type resets the buffer, feeds lines to Server.console and
 * returns only what those lines printed, so each assertion sees one step's output. edit rewrites
 * config.yml on disk so that a later restart or reload command can be checked for reading it.
 */
package com.taldevik.projoinsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Drives the stand-in server in a temporary folder, with the plugin loaded from target/classes through its plugin.yml. */
public class ProJoinSoundTest {
	/**
	 * Expected in-game messages begin with this prefix; console replies in these tests begin with
	 * [ProJoinSound] instead.
	 */
	private static final String PREFIX = VariablesAndMethods.prefix;

	/**
	 * JUnit gives each test a new empty folder, so a config.yml written by one test never reaches
	 * another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Player and Server report by printing, so this buffer holds everything the assertions
	 * compare.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private PrintStream original;
	private Server server;

	@Before
	public void start() throws Exception {
		original = System.out;
		// Autoflush makes each println reach the buffer at once, and UTF-8 keeps the § character
		// equal to the literals in the assertions.
		System.setOut(new PrintStream(output, true, "UTF-8"));
		// Loading the plugin runs its onEnable, so config.yml already exists before any test body
		// reads it.
		restart();
	}

	@After
	public void restoreOutput() {
		System.setOut(original);
	}

	/**
	 * A new Server on the same folder forgets online players but reads the plugin's config.yml
	 * from disk again; its constructor also replaces the server that Bukkit returns.
	 */
	private void restart() throws Exception {
		server = new Server(folder.getRoot());
		server.load(new File("target/classes"));
	}

	/**
	 * Clearing first means the result holds only these lines' output, in order; Server.console
	 * prints a failing line's error instead of throwing, so that error appears in the returned
	 * text.
	 */
	private String type(String... lines) throws Exception {
		output.reset();
		for (String line : lines) {
			server.console(line);
		}
		return output.toString("UTF-8");
	}

	private Path configFile() {
		return folder.getRoot().toPath().resolve("plugins/ProJoinSound/config.yml");
	}

	private String config() throws Exception {
		return new String(Files.readAllBytes(configFile()), StandardCharsets.UTF_8);
	}

	/**
	 * Every occurrence of from is replaced; if from does not occur, the file is written back
	 * unchanged.
	 */
	private void edit(String from, String to) throws Exception {
		Files.write(configFile(), config().replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Loudness 3 surviving the restart shows that enabling keeps values already in config.yml
	 * rather than writing the defaults over them, and the volume 3.0 that is played comes from
	 * that kept value.
	 */
	@Test
	public void enableWritesHeaderAndDefaultsAndKeepsAnExistingConfig() throws Exception {
		String written = config();
		assertTrue(written.startsWith("# Pitch 0.75 to 2.0. Pluginversion1.0\n"));
		assertTrue(written.contains("  Join:\n    PlayJoinSound: true\n    Type: Pling\n    Loudness: 10\n    Pitch: 1.0\n"));
		assertTrue(written.contains("  Quit:\n    PlayQuitSound: false\n    Type: Pling\n    Loudness: 10\n    Pitch: 0\n"));
		assertTrue(written.contains("    ReloadConfig: Reloaded config.yml!\n"));
		edit("Loudness: 10", "Loudness: 3");
		restart();
		assertTrue(config().contains("Loudness: 3"));
		assertEquals("Steve hears BLOCK_NOTE_PLING volume 3.0 pitch 1.0\n", type("join Steve"));
	}

	/**
	 * Steve, already online, hears Alex's join too, and he comes first because the server keeps
	 * online players in join order.
	 */
	@Test
	public void joinPlaysToEveryOnlinePlayer() throws Exception {
		type("join Steve");
		assertEquals("Steve hears BLOCK_NOTE_PLING volume 10.0 pitch 1.0\nAlex hears BLOCK_NOTE_PLING volume 10.0 pitch 1.0\n",
				type("join Alex"));
	}

	/**
	 * Steve joins and quits in each round, so every round starts with nobody online; quit plays
	 * nothing because PlayQuitSound defaults to false, which leaves one line expected.
	 */
	@Test
	public void eachTypeHasItsSound() throws Exception {
		for (String sound : new String[] { "Bass", "Bell", "Harp" }) {
			type("projoinsound set join type " + sound);
			assertEquals("Steve hears BLOCK_NOTE_" + sound.toUpperCase() + " volume 10.0 pitch 1.0\n", type("join Steve", "quit Steve"));
		}
	}

	/**
	 * Steve stays online, so the empty result also shows that nobody else hears Alex join.
	 */
	@Test
	public void soundSwitchedOffPlaysNothing() throws Exception {
		type("join Steve", "projoinsound set join play false");
		assertEquals("", type("join Alex", "quit Alex"));
	}

	/**
	 * The running plugin keeps the config it has loaded, so the reload is needed. When Alex joins,
	 * only Alex, an op, gets the warning and the TNT sound; Steve is online but not an op and gets
	 * neither.
	 */
	@Test
	public void unknownTypeWarnsOperatorsOnly() throws Exception {
		edit("Type: Pling", "Type: Flute");
		type("projoinsound reload", "join Steve", "op Alex");
		assertEquals("Alex receives: " + PREFIX + "Error: Soundtyp §oFlute§r wurde nicht gefunden!\n"
				+ "Alex hears ENTITY_TNT_PRIMED volume 10.0 pitch 1.0\n", type("join Alex"));
	}

	/**
	 * Chat commands need an online player, so Steve joins first; the restart then shows that the
	 * changes were saved. The quit pitch is the default 0 and plays as 0.0.
	 */
	@Test
	public void settingsInGameAnswerAndLastAfterARestart() throws Exception {
		type("join Steve");
		assertEquals("Steve receives: " + PREFIX + "Soundtype changed to Bell\n", type("chat Steve /projoinsound set join type Bell"));
		assertEquals("Steve receives: " + PREFIX + "Volume is now set to §o5\n", type("chat Steve /projoinsound set join loudness 5"));
		type("chat Steve /projoinsound set join pitch 1.5", "chat Steve /projoinsound set quit play true");
		restart();
		assertTrue(config().contains("Type: Bell"));
		assertEquals("Steve hears BLOCK_NOTE_BELL volume 5.0 pitch 1.5\n", type("join Steve"));
		assertEquals("Steve hears BLOCK_NOTE_PLING volume 10.0 pitch 0.0\n", type("quit Steve"));
	}

	/**
	 * Each bad input gets an error or a usage line and leaves config.yml unchanged byte for byte.
	 * Lowercase bell is rejected, and a decimal loudness such as 2.5 gets the usage line.
	 */
	@Test
	public void wrongSettingsInGameLeaveTheConfig() throws Exception {
		type("join Steve");
		String before = config();
		assertEquals("Steve receives: " + PREFIX + "Error: §obell §ris not a valid type of sound! Use Bell, Harp, Pling or Bass.\n",
				type("chat Steve /projoinsound set join type bell"));
		assertEquals("Steve receives: " + PREFIX + " Error: §omaybe§r is not a valid boolean! Valid boolean expressions are true or false\n",
				type("chat Steve /projoinsound set quit play maybe"));
		assertEquals("Steve receives: " + PREFIX + "Usage: /projoinsound set quit <play|type|loudness|pitch>\n",
				type("chat Steve /projoinsound set quit"));
		assertEquals("Steve receives: " + PREFIX + "Usage: /projoinsound set join loudness <value>\n",
				type("chat Steve /projoinsound set join loudness 2.5"));
		assertEquals(before, config());
	}

	/**
	 * Console replies carry [ProJoinSound] and German text. The quit settings made here apply
	 * afterwards: Harp at the default pitch 0.0.
	 */
	@Test
	public void settingsFromTheConsole() throws Exception {
		assertEquals("[ProJoinSound] PlayQuitSound ist nun true\n[ProJoinSound] Quitsoundtyp ist nun Harp\n",
				type("projoinsound set quit play true", "projoinsound set quit type Harp"));
		assertEquals("[ProJoinSound] Error: Bell2 ist kein gueltiger Soundtyp! Gueltig sind Pling, Bell, Harp, Bass.\n",
				type("projoinsound set quit type Bell2"));
		assertEquals("[ProJoinSound] Benutzung: /projoinsound set quit pitch <value>\n", type("projoinsound set quit pitch high"));
		type("join Steve");
		assertEquals("Steve hears BLOCK_NOTE_HARP volume 10.0 pitch 0.0\n", type("quit Steve"));
	}

	/**
	 * A new type takes effect only after a reload command; both the in-game and the console forms
	 * of reload are checked, and each answers differently.
	 */
	@Test
	public void reloadReadsAConfigEditedByHand() throws Exception {
		type("join Steve");
		edit("Type: Pling", "Type: Bass");
		assertEquals("Steve receives: " + PREFIX + "Reloaded config.yml!\n", type("chat Steve /projoinsound reload"));
		assertEquals("Steve hears BLOCK_NOTE_BASS volume 10.0 pitch 1.0\n", type("quit Steve", "join Steve"));
		edit("Type: Bass", "Type: Bell");
		assertEquals("[ProJoinSound] Reloaded config.yml\n", type("projoinsound reload"));
		assertEquals("Steve hears BLOCK_NOTE_BELL volume 10.0 pitch 1.0\n", type("quit Steve", "join Steve"));
	}

	/**
	 * contains is used because the pages may print more lines than those checked. A bare
	 * projoinsound gets the usage line, and an unknown argument gets an error.
	 */
	@Test
	public void pages() throws Exception {
		type("join Steve");
		String info = type("chat Steve /projoinsound info");
		assertTrue(info.contains("Steve receives: §4Version: §c1.0\n") && info.contains("Steve receives: §4Made by §c§ltaldevik\n"));
		info = type("projoinsound info");
		assertTrue(info.contains("\nVersion: 1.0\n") && info.contains("\nMade by taldevik\n"));
		assertTrue(type("chat Steve /projoinsound help").contains("Steve receives: §4/projoinsound reload§c Reloads the config.yml.\n"));
		assertTrue(type("projoinsound args").contains("\nArg 4: false: Argument after play. Disables a join/leave sound.\n"));
		assertEquals("[ProJoinSound] Usage: /projoinsound <reload|set|help|info|args>\n", type("projoinsound"));
		assertEquals("Steve receives: " + PREFIX + "Error: §ofoo ist kein gültiger Parameter!\n", type("chat Steve /projoinsound foo"));
	}
}
