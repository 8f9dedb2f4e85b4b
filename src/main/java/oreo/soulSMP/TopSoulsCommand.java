/*
 * Handles /topsouls, listing up to ten players by soul count, highest first. It takes the merged
 * map from getAllSouls (cached counts plus every stored file), sorts it in descending order and
 * prints rank, name and count, giving the first three ranks their own colours.
 */
package oreo.soulSMP;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TopSoulsCommand implements CommandExecutor {

    private final SoulManager soulManager;

    public TopSoulsCommand(SoulManager soulManager) {
        this.soulManager = soulManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        List<Map.Entry<UUID, Integer>> entries = new ArrayList<>(soulManager.getAllSouls().entrySet());

        // Reversing the value comparator puts the highest first. List.sort is stable, so tied
        // players keep the HashMap's unspecified iteration order.
        entries.sort(Map.Entry.<UUID, Integer>comparingByValue().reversed());

        sender.sendMessage("");
        sender.sendMessage(ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "Top Souls");
        sender.sendMessage("");

        if (entries.isEmpty()) {
            sender.sendMessage(ChatColor.GRAY + "No players found.");
            return true;
        }

        int position = 1;

        for (Map.Entry<UUID, Integer> entry : entries) {
            // Stops after rank 10 even when more entries exist.
            if (position > 10) break;

            // getName can return null for a UUID the server has never seen, and such a player is
            // shown as "Unknown".
            String name = Bukkit.getOfflinePlayer(entry.getKey()).getName();

            if (name == null) {
                name = "Unknown";
            }

            ChatColor positionColor;

            // Gold, gray and yellow mark ranks 1 to 3; every later rank is white.
            if (position == 1) {
                positionColor = ChatColor.GOLD;
            } else if (position == 2) {
                positionColor = ChatColor.GRAY;
            } else if (position == 3) {
                positionColor = ChatColor.YELLOW;
            } else {
                positionColor = ChatColor.WHITE;
            }

            sender.sendMessage(
                    positionColor + "#" + position + " "
                            + ChatColor.WHITE + name
                            + ChatColor.GRAY + " - "
                            + ChatColor.LIGHT_PURPLE + entry.getValue()
                            + " Souls"
            );

            position++;
        }

        sender.sendMessage("");

        return true;
    }
}
