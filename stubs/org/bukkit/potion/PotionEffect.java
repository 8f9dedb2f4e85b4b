// Stand-in for Bukkit's PotionEffect.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient,
                           boolean particles, boolean icon) {

    /**
     * Shows the type and the amplifier plus one, unlike Bukkit's format.
     */
    @Override
    public String toString() {
        return type + " " + (amplifier + 1);
    }
}
