/*
 * Bukkit plugin that answers the /staff command with either a full staff list, read from
 * PermissionsEx and/or GroupManager user data, or a list of online players holding a staff
 * permission node. onEnable detects the optional plugins and loads the config. updateConfigs fills
 * ranksrank (rank number to rank key) and rankslisting (rank key to listing text). Every list
 * method walks those maps to print one line per rank: the rank's listing text with @PLURALS
 * resolved, followed by comma-joined names. The listing methods rely on updateConfigs having
 * filled the maps first.
 */
package com.valrevio.mattanderson776.StaffList;

import com.earth2me.essentials.Essentials;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.milkbowl.vault.permission.Permission;

import org.anjocaido.groupmanager.GroupManager;
import org.anjocaido.groupmanager.dataholder.OverloadedWorldHolder;
import org.anjocaido.groupmanager.dataholder.UsersDataHolder;
import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class StaffList extends JavaPlugin
{
    //Default values, overwritten by the values loaded from config
    String defaultcommand = "online";
    String listheader = "Staff:";
    String onlineheader = "Online Staff:";
    Boolean customname = false;
    Boolean hideoffline = true;
    Boolean hideempty = true;
    /**
     * Top-level keys under ranks:, read without descending into nested sections.
     */
    Set<String> staffranks;
    /**
     * Rank number to rank key. Two ranks with the same number keep only the later one, because put
     * overwrites.
     */
    HashMap<Integer,String> ranksrank = new HashMap<Integer,String>();
    HashMap<String,String> rankslisting = new HashMap<String,String>();
    //Setup plugins
	Boolean vaultenabled = false;
	/**
	 * Each flag becomes true only if its plugin was installed and enabled when onEnable ran.
	 */
	Boolean pexenabled = false;
	Boolean essentialsenabled = false;
	Boolean groupManagerEnabled = false;
	Permission perms;
	PermissionManager pex;
	Essentials ess;
	GroupManager groupManager;
	   
	//What to do when the plugin is enabled   
    public void onEnable()
	{
		PluginManager pm = this.getServer().getPluginManager();
		// getPlugin returns null when a plugin is not installed, hence the null check before each
		// isEnabled call.
		Plugin VaultPlugin = pm.getPlugin("Vault");
		Plugin PermissionsExPlugin = pm.getPlugin("PermissionsEx");
		Plugin EssentialsPlugin = pm.getPlugin("Essentials");
		Plugin GroupManagerPlugin = pm.getPlugin("GroupManager");
		//If GroupManager is enabled
		if (GroupManagerPlugin != null && GroupManagerPlugin.isEnabled())
		{
			groupManager = (GroupManager) GroupManagerPlugin;
			groupManagerEnabled = true;
		}	
		//If Vault is enabled
		if (VaultPlugin != null && VaultPlugin.isEnabled())
		{
			vaultenabled = true;
			setupPermissions();
		}
		//If PermissionsEx is enabled
		if (PermissionsExPlugin != null && PermissionsExPlugin.isEnabled())
		{
			pex = PermissionsEx.getPermissionManager();
			pexenabled = true;
		}
		//If Essentials is enabled
		if (EssentialsPlugin != null && EssentialsPlugin.isEnabled())
		{
			ess = (Essentials) EssentialsPlugin;
			essentialsenabled = true;
		}
		//Config handling
		getConfig();
		// A missing ranks entry triggers saving the bundled default config, since updateConfigs
		// reads the ranks section.
		if (!getConfig().isSet("ranks")){saveDefaultConfig();System.out.println("[StaffList] Config did not exist or was invalid, default config saved.");}	
		//Load values from config
		updateConfigs();
	   }
    
    //When a command is entered
	@Override
	public boolean onCommand (CommandSender sender, Command cmd, String commandLabel, String [] args){
		if (cmd.getName().equalsIgnoreCase("staff")){
		if (args.length == 0){
			// With no arguments, defaultcommand selects the same path as /staff list or /staff
			// online; any other value falls through to return false.
			if (defaultcommand.equalsIgnoreCase("list")){if (sender.hasPermission("StaffList.list")){showStaffList(sender);}else{sender.sendMessage(ChatColor.RED+"You do not have enough permissions to use this command.");}return true;}else
			if (defaultcommand.equalsIgnoreCase("online")){	if (sender.hasPermission("StaffList.online")){showOnlineList(sender);}else{sender.sendMessage(ChatColor.RED+"You do not have enough permissions to use this command.");}return true;}
		}
	else if (args.length>0)
		if (args[0].equalsIgnoreCase("list")){if (sender.hasPermission("StaffList.list")){showStaffList(sender);}else{sender.sendMessage(ChatColor.RED+"You do not have enough permissions to use this command.");}return true;}else
		if (args[0].equalsIgnoreCase("online")){if (sender.hasPermission("StaffList.online")){showOnlineList(sender);}else{sender.sendMessage(ChatColor.RED+"You do not have enough permissions to use this command.");}return true;}else
		if (args[0].equalsIgnoreCase("reload")){if (sender.hasPermission("StaffList.reload")){updateConfigs();sender.sendMessage(ChatColor.GREEN+"StaffList configs reloaded.");System.out.println("[StaffList] Configs reloaded!");}else{sender.sendMessage(ChatColor.RED+"You do not have enough permissions to use this command.");}return true;}
    	}
		// Reached for other command names, unknown subcommands or an unmatched defaultcommand;
		// false makes Bukkit show the command's usage text.
		return false;
	}
	
	//Display the list of staff as shown in the config
	public void showStaffList(CommandSender sender){
		//List through PermissionsEx and/or GroupManager, whichever is enabled
		pexstafflist(sender);
		// Each call is guarded by its own flag, so with both plugins enabled the header and ranks
		// are sent twice, once per source, and with neither nothing is sent.
		groupmanagerstafflist(sender);
	}
	
	public void showOnlineList(CommandSender sender){
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', onlineheader));
		for (Integer i : ranksrank.keySet()){
			// A HashSet drops duplicate names and keeps no fixed order.
			Set<String> players = new HashSet<String>();
			// The else binds to the !essentialsenabled check. Without Essentials every permitted
			// player is added. With it, vanished players appear with a [HIDDEN] prefix only to the
			// console or to players authorized for essentials.list.hidden or
			// essentials.vanish.interact, and are otherwise left out.
			for (Player pl : getServer().getOnlinePlayers())
				if (pl.hasPermission("StaffList.staff." + ranksrank.get(i))) if (!essentialsenabled){players.add(name(pl));}
				else 
				if (ess.getUser(pl).isHidden()){	
					if (sender instanceof Player){if ((ess.getUser(sender).isAuthorized("essentials.list.hidden")) || (ess.getUser(sender).isAuthorized("essentials.vanish.interact"))){players.add("[HIDDEN]" + name(pl));}}
					else {players.add("[HIDDEN]" + name(pl));}			
				} else {players.add(name(pl));}
			//Combine the set into a String
			String staff = StringUtils.join(players,", ");
			//If the list is not empty or hideoffline is false, show the list
			if (staff != "" || hideoffline == false){
				String listing = rankslisting.get(ranksrank.get(i));
				// Example: listing "Admin@PLURALS: " with one name gives "Admin: name1"; with two
				// names, or none, it gives "Admins: ...".
				if (players.size() == 1)
				{listing = listing.replaceAll("@PLURALS", "");}
				else {listing = listing.replaceAll("@PLURALS", "s");}
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',listing + staff));
			}
		}
	}
	
	//Load the values from the config
	public void updateConfigs(){
		// Rereads config.yml from disk so that /staff reload picks up edits made while the server
		// runs.
		reloadConfig();
		defaultcommand = getConfig().getString("defaultcommand");
		listheader = getConfig().getString("listheader");
		onlineheader = getConfig().getString("onlineheader");
		staffranks = getConfig().getConfigurationSection("ranks").getKeys(false);
		customname = getConfig().getBoolean("customnames");
		hideoffline = getConfig().getBoolean("hideoffline");
		hideempty = getConfig().getBoolean("hideempty");
		
		// Cleared before refilling so that ranks removed from the config disappear on reload.
		ranksrank.clear();
		rankslisting.clear();
		//Cycle through the ranks defined in ranks: and map their rank number and listing text
		for (String rank : staffranks)
		{
			// Example: ranks.admin.rank 1 yields ranksrank {1: admin}, and online players then
			// match on the node StaffList.staff.admin.
			ranksrank.put(getConfig().getInt("ranks." + rank + ".rank"),rank);
			rankslisting.put(rank,getConfig().getString("ranks." + rank + ".listing"));
		}
	}
	
	//Sort a map by its keys
	public static Map sortByKey (Map unsortedMap) {

		// TreeMap orders entries by the keys' natural order, for example integer rank numbers in
		// ascending order.
		Map sortedMap = new TreeMap(); 
		sortedMap.putAll(unsortedMap);
	
		return sortedMap; 
		}
	
	//If customname is true, return the player's nickname instead of real name
	public String name(Player player){
		// Driven by the customnames config key; getDisplayName may differ from the account name.
		if (customname){
		return (player.getDisplayName());} else {return(player.getName());}
	}
	
	//Setup Vault to read permissions
    private boolean setupPermissions()
    {
        // Looks up the Vault Permission service, stores its provider in perms and returns whether
        // one was obtained.
        RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
        perms = rsp.getProvider();
        return perms != null;
    }
    
    //If PermissionsEx is enabled, use this for the show list
    public void pexstafflist(CommandSender sender)
    {
    	if (pexenabled){
    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', listheader));
		for (Integer i : ranksrank.keySet()){
			Set<String> players = new HashSet<String>();
			// Covers every user PermissionsEx holds, online or not, so only the permission check
			// decides membership.
			for (PermissionUser pl : pex.getUsers())
			if (pl.has("StaffList.staff." + ranksrank.get(i))){players.add(pl.getName());}
			
			String staff = StringUtils.join(players,", ");
			if (staff != "" || hideempty == false){
				String listing = rankslisting.get(ranksrank.get(i));
				if (players.size() == 1)
				{listing = listing.replaceAll("@PLURALS", "");}
				else {listing = listing.replaceAll("@PLURALS", "s");}
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',listing + staff));
				}
			}
    	}
	}
    
    //If GroupManager is enabled, use this for the show list
    public void groupmanagerstafflist(CommandSender sender)
    {
    	if (groupManagerEnabled){
    		//Use the sender's world, or the default world for the console
    		OverloadedWorldHolder owh;
    		// Players are looked up in their current world's GroupManager data, while the console
    		// uses the default world.
    		if (sender instanceof Player){
                Player player = (Player) sender;
                owh = groupManager.getWorldsHolder().getWorldData(player.getWorld().getName());
                }
            else{owh = groupManager.getWorldsHolder().getWorldData(groupManager.getWorldsHolder().getDefaultWorld().getName());}
			
			UsersDataHolder udh = owh.getUsersObject();
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', listheader));
					
			for (Integer i : ranksrank.keySet()){
				Set<String> players = new HashSet<String>();
				// Matches only the exact node string, in either the user's own permission list or
				// their group's list, within this one world's data.
				for (String pl : udh.getUsers().keySet())
				if ((owh.getUser(pl).getPermissionList().contains("StaffList.staff." + ranksrank.get(i))) || (owh.getUser(pl).getGroup().getPermissionList().contains("StaffList.staff." + ranksrank.get(i)))){players.add(pl);}
				
				String staff = StringUtils.join(players,", ");
				if (staff != "" || hideempty == false){
					String listing = rankslisting.get(ranksrank.get(i));
					if (players.size() == 1)
					{listing = listing.replaceAll("@PLURALS", "");}
					else {listing = listing.replaceAll("@PLURALS", "s");}
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', listing + staff));
				}
			}
		}
    }
}
