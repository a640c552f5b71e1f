// Stand-in for the Bukkit API: a player's death, with the items it drops.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;

public class PlayerDeathEvent {
	private Player player;
	private List<String> drops;

	public PlayerDeathEvent(Player player, List<String> drops) {
		this.player = player;
		this.drops = drops;
	}

	public Player getEntity() { return player; }
	public List<String> getDrops() { return drops; }
}
