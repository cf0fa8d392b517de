// Stand-in for a Bukkit server: loads the plug-ins and reads console lines from standard input.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final File folder;
	final PrintStream out;
	final PluginManager pluginManager = new PluginManager();
	final ServicesManager servicesManager = new ServicesManager();
	final Map<String, Player> players = new LinkedHashMap<>();
	final Map<String, Command> commands = new LinkedHashMap<>();
	final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println(message);
		}

		public boolean hasPermission(String node) {
			return true;
		}
	};

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		for (String name : args) {
			server.start(name);
		}
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}));
			}
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				server.run(in.nextLine());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (JavaPlugin plugin : server.pluginManager.plugins.values()) {
			plugin.onDisable();
		}
	}

	// A stand-in from stubs/, named by its simple class name, with no resources.
	public void start(String className) throws ReflectiveOperationException {
		JavaPlugin plugin = (JavaPlugin) Class.forName(className).getConstructor().newInstance();
		String name = className.substring(className.lastIndexOf('.') + 1);
		plugin.enable(this, name, new File(folder, "plugins/" + name), ClassLoader.getPlatformClassLoader());
	}

	public void load(ClassLoader loader) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		if (declared != null) {
			declared.forEach((name, command) -> commands.put(name, new Command(name, command.get("usage"), plugin)));
		}
		String name = (String) description.get("name");
		plugin.enable(this, name, new File(folder, "plugins/" + name), loader);
	}

	/**
	 * Not in Bukkit: a line is "join <name> <display> <nodes...>", "as <name> <command>", "click
	 * <name> <slot> <cursor id> <slot id> [shift]" or a console command.
	 */
	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		switch (words[0]) {
		case "join":
			players.put(words[1], new Player(words[1], words[2], new HashSet<>(Arrays.asList(words).subList(3, words.length)), out));
			break;
		case "as":
			dispatchCommand(players.get(words[1]), line.trim().split(" +", 3)[2]);
			break;
		case "click":
			Player player = players.get(words[1]);
			int slot = Integer.parseInt(words[2]);
			player.setItemOnCursor(new ItemStack(Integer.parseInt(words[3])));
			player.getInventory().setItem(slot, new ItemStack(Integer.parseInt(words[4])));
			InventoryClickEvent event = new InventoryClickEvent(player, slot, words.length > 5 ? InventoryAction.MOVE_TO_OTHER_INVENTORY : InventoryAction.SWAP_WITH_CURSOR);
			pluginManager.callEvent(event);
			String armor = "";
			for (int i = 36; i < 40; i++) {
				armor += " " + player.getInventory().getItem(i).getTypeId();
			}
			out.println("cancelled: " + event.isCancelled() + ", cursor: " + player.getItemOnCursor().getTypeId() + ", armor 36-39:" + armor);
			break;
		default:
			dispatchCommand(console, line);
		}
	}

	/**
	 * Only the lowercased first word is looked up, with no aliases or plugin:command prefixes as
	 * in Bukkit's command map.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command != null) {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		sender.sendMessage("Unknown command.");
		return false;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}
}
