// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

public class PlayerInventory {

    private final ItemStack[] slots = new ItemStack[36];

    public ItemStack getItem(int slot) {
        ItemStack item = slots[slot];
        return item == null || item.getAmount() <= 0 ? null : item;
    }

    public int firstEmpty() {
        for (int slot = 0; slot < slots.length; slot++) {
            if (getItem(slot) == null) return slot;
        }
        return -1;
    }

    /**
     * Puts the stack in the first empty slot, with none of Bukkit's stacking.
     */
    public void addItem(ItemStack item) {
        slots[firstEmpty()] = item;
    }
}
