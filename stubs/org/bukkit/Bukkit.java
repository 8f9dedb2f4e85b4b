// Stand-in for Bukkit's static entry point.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Player getPlayer(UUID uuid) {
        Player player = server.seen.get(uuid);
        return server.players.containsValue(player) ? player : null;
    }

    public static Player getPlayerExact(String name) {
        return server.players.get(name);
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    public static OfflinePlayer getOfflinePlayer(UUID uuid) {
        // An unknown UUID gives a nameless player with another UUID, unlike Bukkit.
        return server.seen.getOrDefault(uuid, new Player(null));
    }
}
