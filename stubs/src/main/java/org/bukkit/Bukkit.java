// Stand-in for the Bukkit API: server, plug-in manager and scheduler in one. main() enables the
// plug-in, has each player in args type /roulette, ticks until no task is left, disables it.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static Bukkit server = new Bukkit();
	private List<Listener> listeners = new ArrayList<Listener>();
	private Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	private long ticks;

	public static Bukkit getServer() { return server; }
	public static Bukkit getScheduler() { return server; }
	public Bukkit getPluginManager() { return this; }

	/**
	 * The plugin argument is ignored, and handlers run in registration order, unlike Bukkit, which
	 * orders them by EventPriority.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
	}

	/**
	 * This returns nothing and ignores the plugin, unlike Bukkit, whose scheduleSyncDelayedTask
	 * returns an int task id.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, ticks + delay);
	}

	public void tick() {
		ticks++;
		for (Runnable task : new ArrayList<Runnable>(tasks.keySet()))
			if (tasks.get(task) <= ticks) {
				tasks.remove(task);
				task.run();
			}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName(new JavaPlugin.Description().getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		for (String arg : args) {
			String[] parts = arg.split(":");
			Player player = new Player(parts[0]);
			player.getInventory().addAll(Arrays.asList(parts).subList(1, parts.length));
			if (!plugin.onCommand(player, new Command(), "roulette", new String[0]))
				player.sendMessage("/roulette");
		}
		while (!server.tasks.isEmpty())
			server.tick();
		plugin.onDisable();
	}
}
