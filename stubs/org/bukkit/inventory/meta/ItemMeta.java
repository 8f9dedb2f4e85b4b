// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {

    private final PersistentDataContainer container = new PersistentDataContainer();
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Lore is discarded here, unlike Bukkit, which stores it on the meta.
     */
    public void setLore(List<String> lore) {
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return container;
    }
}
