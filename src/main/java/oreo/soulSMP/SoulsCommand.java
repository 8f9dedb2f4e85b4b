/*
 * Handles /souls. It shows a soul count, and which of the four soul abilities that count unlocks,
 * either for the sending player or for a named online player. It also tab-completes online player
 * names. Counts come from SoulManager.getSouls, and the unlock thresholds here repeat the ones
 * SoulManager.updateEffects applies.
 */
package oreo.soulSMP;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class SoulsCommand implements CommandExecutor, TabCompleter {

    private final SoulManager soulManager;

    public SoulsCommand(SoulManager soulManager) {
        this.soulManager = soulManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // With no arguments the sender views their own souls, which only a player can do; the
        // console gets an error.
        if (args.length == 0) {
            if (sender instanceof Player player) {
                showSouls(sender, player);
                return true;
            }

            sender.sendMessage(ChatColor.RED + "Only players can use this command.");
            return true;
        }

        if (args.length == 1) {
            // Matches only an online player's exact name, so players who are offline cannot be
            // looked up even though their file exists.
            Player target = Bukkit.getPlayerExact(args[0]);

            if (target == null) {
                sender.sendMessage(ChatColor.RED + "That player is not online.");
                return true;
            }

            showSouls(sender, target);
            return true;
        }

        // Every path returns true, so Bukkit never adds the command's own usage message on top of
        // these replies.
        sender.sendMessage(ChatColor.RED + "Usage: /souls [player]");
        return true;
    }

    private void showSouls(CommandSender sender, Player target) {
        int souls = soulManager.getSouls(target.getUniqueId());

        sender.sendMessage("");
        sender.sendMessage(ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + target.getName() + "'s Souls");
        sender.sendMessage(ChatColor.GRAY + "Souls: "
                + ChatColor.LIGHT_PURPLE + ChatColor.BOLD + souls);
        sender.sendMessage("");

        // These thresholds must stay in step with updateEffects. For example, 6 souls shows Fire
        // Resistance and Speed as unlocked and the other two as locked.
        sendAbility(sender, "Fire Resistance I", souls >= 3);
        sendAbility(sender, "Speed I", souls >= 5);
        sendAbility(sender, "Weaving II", souls >= 7);
        sendAbility(sender, "Strength II", souls >= 10);

        sender.sendMessage("");
    }

    private void sendAbility(CommandSender sender, String ability, boolean unlocked) {
        if (unlocked) {
            sender.sendMessage(ChatColor.GREEN + "✔ " + ability + " - UNLOCKED");
        } else {
            sender.sendMessage(ChatColor.RED + "✘ " + ability + " - LOCKED");
        }
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Suggests names only for the first argument. Returning an empty list, rather than null,
        // means no suggestions appear for later arguments.
        if (args.length != 1) return List.of();

        List<String> names = new ArrayList<>();

        for (Player player : Bukkit.getOnlinePlayers()) {
            names.add(player.getName());
        }

        return names;
    }
}
