/* Stand-in for the part of the Bukkit API that OmegaWeapons uses: a plain replacement for the Minecraft server, not Bukkit itself. */
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager{
	private final Server server;
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public PluginManager(Server server){
		this.server = server;
	}

	/** Loads the main class that plugin.yml names from a plug-in's jar or classes folder, and the commands it declares. */
	public JavaPlugin loadPlugin(File file) throws Exception{
		URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try(InputStream in = loader.findResource("plugin.yml").openStream()){
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = loader.loadClass((String) description.get("main")).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.setServer(server);
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		if(declared != null){
			for(Object label : declared.keySet()){
				commands.put((String) label, plugin);
			}
		}
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin){
		plugin.onEnable();
	}

	public JavaPlugin getCommandOwner(String label){
		return commands.get(label);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}

	/** Hands the event to every event handler of every registered listener whose parameter accepts it. */
	public void callEvent(Event event){
		// No priority order or ignoreCancelled, unlike Bukkit.
		for(Listener listener : listeners){
			for(Method method : listener.getClass().getMethods()){
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)){
					try{
						method.invoke(listener, event);
					}
					catch(ReflectiveOperationException e){
						// A failing handler stops the call; Bukkit logs it and goes on.
						throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName(), e);
					}
				}
			}
		}
	}
}
