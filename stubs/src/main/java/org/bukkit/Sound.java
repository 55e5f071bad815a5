// Stand-in for Bukkit's enum of this name (see README.md): the 1.12 sounds the plugin plays.
package org.bukkit;

public enum Sound {
	BLOCK_NOTE_BASS, BLOCK_NOTE_BELL, BLOCK_NOTE_HARP, BLOCK_NOTE_PLING, ENTITY_TNT_PRIMED
}
