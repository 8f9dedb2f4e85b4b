/*
 * Connects server events to SoulManager and SoulItem. Joins and quits are passed straight to
 * SoulManager, and a kill by another player moves one soul from the victim to the killer. A
 * post-respawn event reapplies the respawned player's effects. A right-click while holding a soul
 * star credits the star's stored count and uses up one item from the stack.
 */
package oreo.soulSMP;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

import com.destroystokyo.paper.event.player.PlayerPostRespawnEvent;

public class SoulListener implements Listener {

    private final SoulManager soulManager;
    private final SoulItem soulItem;

    public SoulListener(SoulManager soulManager, SoulItem soulItem) {
        this.soulManager = soulManager;
        this.soulItem = soulItem;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        soulManager.playerJoin(event.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        soulManager.playerQuit(event.getPlayer());
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        Player victim = event.getPlayer();
        Player killer = victim.getKiller();

        if (killer == null || killer.equals(victim)) return;

        // The killer gains a soul only when removeSouls reports success, so a kill creates no soul
        // when the victim cannot lose one.
        if (soulManager.removeSouls(victim.getUniqueId(), 1)) {
            soulManager.addSouls(killer.getUniqueId(), 1);
        }
    }

    @EventHandler
    public void onRespawn(PlayerPostRespawnEvent event) {
        soulManager.updateEffects(event.getPlayer());
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;

        ItemStack item = event.getItem();
        int amount = soulItem.getSoulAmount(item);

        // An empty hand or an item with no soul count gives 0, so ordinary clicks return here
        // before the item is touched, and a null item never reaches setAmount.
        if (amount <= 0) return;

        Player player = event.getPlayer();
        soulManager.addSouls(player.getUniqueId(), amount);
        item.setAmount(item.getAmount() - 1);

        player.sendMessage(ChatColor.LIGHT_PURPLE + "You redeemed "
                + amount + " Soul" + (amount == 1 ? "" : "s") + ".");
    }
}
