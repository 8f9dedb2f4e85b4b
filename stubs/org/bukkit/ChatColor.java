// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
    GOLD, GRAY, GREEN, RED, LIGHT_PURPLE, YELLOW, WHITE, BOLD;

    @Override
    public String toString() {
        return "§" + "67acdefl".charAt(ordinal());
    }
}
