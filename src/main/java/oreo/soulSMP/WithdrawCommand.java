/*
 * Handles /withdraw <amount>, moving souls out of a player's count into a soul star item made by
 * SoulItem. It checks the sender, the argument count, a positive whole-number amount, the -5 floor
 * and a free inventory slot. Only after all checks pass does it lower the count through setSouls
 * and hand over the item, so a rejected request changes nothing.
 */
package oreo.soulSMP;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class WithdrawCommand implements CommandExecutor {

    /**
     * Same floor as SoulManager.MIN_SOULS, kept here as a separate copy.
     */
    private static final int MIN_SOULS = -5;

    private final SoulManager soulManager;
    private final SoulItem soulItem;

    public WithdrawCommand(SoulManager soulManager, SoulItem soulItem) {
        this.soulManager = soulManager;
        this.soulItem = soulItem;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(ChatColor.RED + "Only players can use this command.");
            return true;
        }

        if (args.length != 1) {
            player.sendMessage(ChatColor.RED + "Usage: /withdraw <amount>");
            return true;
        }

        int amount;

        try {
            // Decimals and values outside int range throw NumberFormatException and get the same
            // message.
            amount = Integer.parseInt(args[0]);
        } catch (NumberFormatException e) {
            player.sendMessage(ChatColor.RED + "Amount must be a number.");
            return true;
        }

        if (amount <= 0) {
            player.sendMessage(ChatColor.RED + "Amount must be greater than 0.");
            return true;
        }

        int currentSouls = soulManager.getSouls(player.getUniqueId());
        int newSouls = currentSouls - amount;

        // Compared as long so a huge amount cannot wrap around the limit
        if ((long) currentSouls - amount < MIN_SOULS) {
            player.sendMessage(ChatColor.RED + "You cannot go below -5 Souls.");
            player.sendMessage(ChatColor.GRAY + "You can withdraw at most "
                    + Math.max(0, currentSouls - MIN_SOULS) + " Soul(s).");
            return true;
        }

        ItemStack soulStar = soulItem.createSoulStar(amount);

        // firstEmpty returns -1 when no slot is empty. The check runs before setSouls, so no souls
        // are taken when there is no free slot.
        if (player.getInventory().firstEmpty() == -1) {
            player.sendMessage(ChatColor.RED + "You need an empty inventory slot.");
            return true;
        }

        // setSouls also refreshes the player's effects and saves their file before the item is
        // added.
        soulManager.setSouls(player.getUniqueId(), newSouls);
        player.getInventory().addItem(soulStar);

        player.sendMessage(ChatColor.LIGHT_PURPLE + "You withdrew "
                + amount + " Soul" + (amount == 1 ? "" : "s") + ".");

        player.sendMessage(ChatColor.GRAY + "Souls: "
                + ChatColor.WHITE + currentSouls
                + ChatColor.GRAY + " → "
                + ChatColor.LIGHT_PURPLE + newSouls);

        return true;
    }
}
