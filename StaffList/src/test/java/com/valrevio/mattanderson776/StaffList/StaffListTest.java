package com.valrevio.mattanderson776.StaffList;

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

public class StaffListTest {
	static final String CONFIG = "defaultcommand: list\nlistheader: Staff\nonlineheader: Online\ncustomnames: false\nhideoffline: true\nhideempty: true\n"
			+ "ranks:\n  admin: {rank: 1, listing: '&cAdmin@PLURALS: '}\n  mod: {rank: 2, listing: 'Mod@PLURALS: '}\n  helper: {rank: 3, listing: 'Helper@PLURALS: '}\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	Server server;

	void write(String plugin, String config) throws Exception {
		File file = new File(folder.getRoot(), "plugins/" + plugin + "/config.yml");
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), config);
	}

	void start(String... standIns) throws Exception {
		server = new Server(folder.getRoot(), new PrintStream(printed, true));
		for (String standIn : standIns) {
			server.start(standIn);
		}
		server.load(getClass().getClassLoader());
	}

	String run(String... lines) throws Exception {
		for (String line : lines) {
			printed.reset();
			server.run(line);
		}
		return printed.toString();
	}

	@Test
	public void firstEnableSavesAndReadsTheDefaultConfig() throws Exception {
		start("net.milkbowl.vault.Vault");
		assertTrue(new File(folder.getRoot(), "plugins/StaffList/config.yml").exists());
		assertEquals("\u00a76Online staff:\n", run("staff"));
	}

	@Test
	public void listThroughPermissionsExAndReload() throws Exception {
		write("StaffList", CONFIG);
		write("PermissionsEx", "users: {alice: [StaffList.staff.admin], bob: [StaffList.staff.admin], carol: [StaffList.staff.mod]}");
		start("ru.tehkode.permissions.bukkit.PermissionsEx");
		// bob comes before alice although the config lists alice first, and the empty helper rank
		// is left out because hideempty is true.
		assertEquals("Staff\n\u00a7cAdmins: bob, alice\nMod: carol\n", run("staff list"));
		write("StaffList", CONFIG.replace("hideempty: true", "hideempty: false").replace("listheader: Staff", "listheader: '&eAll'").replace("rank: 3", "rank: 4"));
		assertEquals("\u00a7aStaffList configs reloaded.\n", run("staff reload"));
		// After the reload, the new header colour applies and the empty helper rank is shown, with
		// its plural s for zero names.
		assertEquals("\u00a7eAll\n\u00a7cAdmins: bob, alice\nMod: carol\nHelpers: \n", run("staff list"));
	}

	@Test
	public void listThroughGroupManagerReadsUserAndGroupNodes() throws Exception {
		write("StaffList", CONFIG);
		write("GroupManager", "users: {carol: {group: mod, permissions: []}, dave: {permissions: [StaffList.staff.mod]}}\ngroups: {mod: [StaffList.staff.mod]}");
		start("org.anjocaido.groupmanager.GroupManager");
		// carol counts through her group's node and dave through his own node.
		assertEquals("Staff\nMods: carol, dave\n", run("staff list"));
	}

	@Test
	public void onlineListsOnlineStaffAndHiddenOnlyToWhoMaySeeThem() throws Exception {
		write("StaffList", CONFIG.replace("customnames: false", "customnames: true"));
		write("Essentials", "hidden: [alice]");
		start("com.earth2me.essentials.Essentials");
		run("join alice Alice StaffList.staff.admin", "join bob Bob StaffList.staff.mod StaffList.online", "join carol Carol StaffList.online essentials.list.hidden");
		// With customnames on, display names are shown, and the console sees hidden alice marked
		// [HIDDEN].
		assertEquals("Online\n\u00a7cAdmin: [HIDDEN]Alice\nMod: Bob\n", run("staff online"));
		assertEquals("[carol] Online\n[carol] \u00a7cAdmin: [HIDDEN]Alice\n[carol] Mod: Bob\n", run("as carol staff online"));
		// bob lacks essentials.list.hidden, so alice is left out and the emptied admin line is
		// dropped.
		assertEquals("[bob] Online\n[bob] Mod: Bob\n", run("as bob staff online"));
	}

	@Test
	public void otherDefaultCommandOrArgumentGivesUsage() throws Exception {
		write("StaffList", CONFIG.replace("defaultcommand: list", "defaultcommand: who"));
		start();
		assertEquals("/staff [list|online|reload]\n", run("staff"));
		assertEquals("/staff [list|online|reload]\n", run("staff bogus"));
	}

	@Test
	public void playerWithoutNodeIsRefused() throws Exception {
		start();
		for (String argument : new String[] {"list", "online", "reload"}) {
			// Each pass rejoins zed, which replaces the same player, still with no nodes.
			assertEquals("[zed] \u00a7cYou do not have enough permissions to use this command.\n", run("join zed Zed", "as zed staff " + argument));
		}
	}
}
