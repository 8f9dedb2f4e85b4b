/*
 * Builds Nether Star items that carry a soul count and reads that count back. The count is stored
 * as an integer under the plugin's "souls" key in the item's persistent data, and the lore only
 * displays it. getSoulAmount reads that stored integer, so a star made by createSoulStar(5) reads
 * back as 5.
 */
package oreo.soulSMP;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public class SoulItem {

    private final NamespacedKey key;

    public SoulItem(JavaPlugin plugin) {
        this.key = new NamespacedKey(plugin, "souls");
    }

    public ItemStack createSoulStar(int amount) {
        ItemStack soulStar = new ItemStack(Material.NETHER_STAR);
        ItemMeta meta = soulStar.getItemMeta();

        meta.setDisplayName(ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "Soul Star");
        meta.setLore(List.of(ChatColor.GRAY + "Souls: " + ChatColor.LIGHT_PURPLE + amount));
        meta.getPersistentDataContainer().set(key, PersistentDataType.INTEGER, amount);

        soulStar.setItemMeta(meta);
        return soulStar;
    }

    public int getSoulAmount(ItemStack item) {
        // A null item and an item without the key both give 0, and callers treat 0 as "not a soul
        // star".
        if (item == null) return 0;

        Integer amount = item.getItemMeta().getPersistentDataContainer().get(key, PersistentDataType.INTEGER);
        return amount == null ? 0 : amount;
    }
}
