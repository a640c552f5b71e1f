/*
 * Runs the plug-in twice through the stub server's main. The first run has no config file and no
 * players, and checks that the defaults get written. The second uses a chance of 1 with item
 * clearing on, and has Alice play /roulette once. Bob then dies without playing.
 */
package com.dradetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class MainTest {
	@Test
	public void startWritesDefaultsThenPlaysRoulette() throws Exception {
		File config = new File("plugins/Roulette/config.yml");
		config.delete();
		Bukkit.main(new String[0]);
		assertTrue(Files.readString(config.toPath()).contains("roulette-chance: 6"));

		Files.writeString(config.toPath(), "roulette-chance: 1\nroulette-kills: true\nroulette-clearItems: true\nmessage-roulette-dead: '&cBang'");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(new String[] {"Alice:sword"});
		Player bob = new Player("Bob");
		bob.getInventory().add("dirt");
		bob.setHealth(0);
		config.delete();
		// The whole captured output is compared, so message text, colour codes and order all
		// count. Alice drops nothing, while Bob, who never played, still drops his dirt.
		assertEquals("[Alice] \u00a7bPulling the trigger...\n[Alice] \u00a7cBang\nAlice died and dropped []\nBob died and dropped [dirt]\n", out.toString("UTF-8"));
	}
}
