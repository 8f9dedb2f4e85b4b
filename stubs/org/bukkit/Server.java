// Stand-in for the Paper server, run from console lines.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.destroystokyo.paper.event.player.PlayerPostRespawnEvent;

/**
 * Unlike Bukkit, where Server is an interface, this class is a console harness. main loads
 * plugin.yml, enables the plugin, then plays each input line as a join, quit, death, interaction,
 * look, tab or command until "stop" or the end of input.
 */
public class Server {

    final Map<String, Player> players = new LinkedHashMap<>();
    final Map<UUID, Player> seen = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));

        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            server.commands.put((String) name, new PluginCommand());
        }

        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(args.length > 0 ? args[0] : ".", "plugins/" + description.get("name")));
        plugin.onEnable();

        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            server.run(line.split(" ", -1));
        }

        plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    private void run(String[] words) throws ReflectiveOperationException {
        Player player = players.get(words[words.length > 1 ? 1 : 0]);

        switch (words[0]) {
            case "join" -> {
                players.put(words[1], player = new Player(words[1]));
                seen.put(player.getUniqueId(), player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            case "quit" -> {
                pluginManager.callEvent(new PlayerQuitEvent(player));
                players.remove(words[1]);
            }
            case "kill" -> {
                player.setKiller(words.length > 2 ? players.get(words[2]) : null);
                pluginManager.callEvent(new PlayerDeathEvent(player));
                player.getActivePotionEffects().clear();
                pluginManager.callEvent(new PlayerPostRespawnEvent(player));
            }
            case "use" -> pluginManager.callEvent(
                    new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(0)));
            case "look" -> player.sendMessage(player.getActivePotionEffects() + " "
                    + Objects.toString(player.getInventory().getItem(0), "empty hand"));
            case "tab" -> runCommand(Arrays.copyOfRange(words, 1, words.length), true);
            default -> runCommand(words, false);
        }
    }

    /**
     * A line that starts with a slash is sent by the console; otherwise its first word names an
     * online player.
     */
    private void runCommand(String[] words, boolean tab) {
        int at = words[0].startsWith("/") ? 0 : 1;
        CommandSender sender = at == 0 ? () -> "console" : players.get(words[0]);
        String label = words[at].substring(1);
        String[] args = Arrays.copyOfRange(words, at + 1, words.length);

        if (!tab) {
            commands.get(label).execute(sender, label, args);
            return;
        }

        sender.sendMessage(String.join(", ", commands.get(label).tabComplete(sender, label, args)));
    }
}
