package com.valrevio.mattanderson776.AnyArmor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AnyArmorTest {
	/**
	 * Only the helmet list holds ids, so in these tests slot 39 takes 86 or 306, and every other
	 * list is empty.
	 */
	static final String CONFIG = "helmet: [86, 306]\nchestplate: []\nleggings: []\nboots: []\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	Server server;

	void start(String config) throws Exception {
		if (config != null) {
			File file = new File(folder.getRoot(), "plugins/AnyArmor/config.yml");
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), config);
		}
		AnyArmor.Helmets.clear(); // static: it keeps what an earlier test loaded
		server = new Server(folder.getRoot(), new PrintStream(printed, true));
		server.load(getClass().getClassLoader());
		server.run("join alice Alice");
	}

	/**
	 * The words after alice are the slot, the cursor id and the slot's id, and any further word
	 * makes it a shift-click.
	 */
	String click(String line) throws Exception {
		printed.reset();
		server.run("click alice " + line);
		return printed.toString().trim();
	}

	@Test
	public void firstEnableSavesTheDefaultConfigAndListens() throws Exception {
		start(null);
		assertTrue(new File(folder.getRoot(), "plugins/AnyArmor/config.yml").exists());
		// With the jar's default config, 305 goes into slot 36 and the 301 that was there ends on
		// the cursor.
		assertEquals("cancelled: true, cursor: 301, armor 36-39: 305 0 0 0", click("36 305 301"));
	}

	@Test
	public void listedItemIsSwappedIntoItsSlot() throws Exception {
		start(CONFIG);
		assertEquals("cancelled: true, cursor: 306, armor 36-39: 0 0 0 86", click("39 86 306"));
	}

	@Test
	public void otherItemsAreRefusedAndEmptyCursorPasses() throws Exception {
		start(CONFIG);
		assertEquals("cancelled: true, cursor: 1, armor 36-39: 0 0 0 306", click("39 1 306"));
		assertEquals("cancelled: true, cursor: 86, armor 36-39: 0 0 0 306", click("38 86 0"));
		assertEquals("cancelled: false, cursor: 0, armor 36-39: 0 0 0 306", click("39 0 306"));
	}

	@Test
	public void shiftClickOfUnlistedArmorIsBlocked() throws Exception {
		start(CONFIG);
		assertTrue(click("10 0 306 shift").startsWith("cancelled: false"));
		assertTrue(click("10 0 310 shift").startsWith("cancelled: true"));
	}
}
