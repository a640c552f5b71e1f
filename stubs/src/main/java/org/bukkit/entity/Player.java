// Stand-in for the Bukkit API: a player, who is told things, holds items and can die.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Player implements CommandSender {
	private String name;
	private List<String> inventory = new ArrayList<String>();

	public Player(String name) { this.name = name; }
	public List<String> getInventory() { return inventory; }

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Unlike Bukkit, negative health does not throw here, and health above zero is ignored.
	 */
	public void setHealth(double health) {
		if (health <= 0) {
			PlayerDeathEvent event = new PlayerDeathEvent(this, new ArrayList<String>(inventory));
			Bukkit.getServer().getPluginManager().callEvent(event);
			inventory.clear();
			System.out.println(name + " died and dropped " + event.getDrops());
		}
	}
}
