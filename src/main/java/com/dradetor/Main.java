/*
 * A Bukkit plugin that plays a delayed roulette when a player runs the roulette command: after a
 * configured wait, a random roll decides whether they get a death message and, if enabled, are
 * killed. Settings are read once at enable. onCommand tracks waiting players in running and
 * schedules runRoulette, which resolves the roll and may mark the player in killing so
 * onPlayerDeath can clear their drops.
 */
package com.dradetor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	//Logger
	private static Logger logger = Logger.getLogger("Roulette");
	//Random
	private static Random rand = new Random();
	//messages
	private static String rouletteStart = ChatColor.AQUA + "Pulling the trigger...";
	private static String rouletteWinner = ChatColor.GREEN + "You survived! Phew";
	private static String rouletteDead = ChatColor.RED + "There was a bullet! You died!";
	//config
	private static int chance = 6;
	private static int wait = 3;
	private static boolean rouletteKills = false;
	private static boolean rouletteClearItems = false;
	//Vars
	private List<Player> running = new ArrayList<Player>();
	private List<Player> killing = new ArrayList<Player>();
	
	/**
	 * Returns a value from 1 to max inclusive; nextInt throws if max is not positive, so chance
	 * must be at least 1. With chance 6, one roll in six is a 1.
	 */
	private int getRand(int max) {
		return rand.nextInt(max)+1;
	}
	
	@Override
	public void onDisable() {
		logger.info(getDescription().getName() + " v" + getDescription().getVersion() + " has been disabled!");	
	}

	@Override
	public void onEnable() {
		logger.info(getDescription().getName() + " v" + getDescription().getVersion() + " has been enabled!");
		loadConfig();
		// Registering this instance as a listener is what lets onPlayerDeath receive events.
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	private void loadConfig() {
		if (!getDataFolder().exists()) {
			getDataFolder().mkdirs();
		}
		File config = new File(getDataFolder(), "config.yml");
		// With no file, defaults are written and the in-code field values stay in effect, since
		// nothing is read back here.
		if (!config.exists()) {
			loadDefaultConfigFile();
		} else {
			if (getConfig().contains("message-roulette-start"))
				rouletteStart = replace(getConfig().getString("message-roulette-start"));
			
			if (getConfig().contains("message-roulette-winner"))
				rouletteWinner = replace(getConfig().getString("message-roulette-winner"));
			
			if (getConfig().contains("message-roulette-dead"))
				rouletteDead = replace(getConfig().getString("message-roulette-dead"));
			
			if (getConfig().contains("roulette-chance"))
				chance = getConfig().getInt("roulette-chance");
			
			if (getConfig().contains("roulette-kills"))		
				rouletteKills = getConfig().getBoolean("roulette-kills");
			
			if (getConfig().contains("roulette-clearItems"))
				rouletteClearItems = getConfig().getBoolean("roulette-clearItems");
			
			if (getConfig().contains("roulette-wait"))
				wait = getConfig().getInt("roulette-wait");
			
			// Clearing items only matters when the roll kills, so it is forced off otherwise.
			if (rouletteClearItems && !rouletteKills)
				rouletteClearItems = false;
				
		}
	}
	
	private String replace(String text) {
		// Turns & colour codes into section-sign codes, for example "&a" becomes green.
		return text.replaceAll("&", "\u00a7");
	}
	
	private void loadDefaultConfigFile() {
		FileConfiguration fileConfig = getConfig();
		fileConfig.options().copyDefaults(true);
		saveConfig();
		reloadConfig();
	}
	
	@Override 
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			final Player p = (Player)sender;
			if (label.equalsIgnoreCase("roulette")) {
				// A player already waiting on a roll is refused, so rolls cannot stack; returning
				// false lets Bukkit show the usage text.
				if (running.contains(p))
					return false;
				
				running.add(p);
				p.sendMessage(rouletteStart);
				// The delay is in ticks at 20 per second, so a wait of 3 gives 60 ticks.
				Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {
						runRoulette(p);
					}
				}, (wait * 20));
				return true;
			}
		}
		return false;
	}
	
	private void runRoulette(Player p) {
		int roll = getRand(chance);
		logger.info("" + roll);
		if (roll == 1) {
			p.sendMessage(rouletteDead);
			if (rouletteKills) {
				// The player is marked before their health is set to 0, so the mark is already
				// present when the death event is handled.
				if (rouletteClearItems)
					killing.add(p);
				
				p.setHealth(0.0);
			}
		} else {
			p.sendMessage(rouletteWinner);
		}
		// Removing the player from running lets them start another roll.
		running.remove(p);
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) {
		Player p = event.getEntity();
		// The mark is removed once used, so a later ordinary death keeps its drops.
		if (killing.contains(p) && rouletteClearItems) {
			event.getDrops().clear();
			killing.remove(p);
		}
	}
}
