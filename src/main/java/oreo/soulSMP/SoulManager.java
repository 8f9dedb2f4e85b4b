/*
 * Keeps each player's soul count in an in-memory map keyed by UUID, backed by one YAML file per
 * player in a playerdata folder, and turns that count into potion effects. A count enters the map
 * when the player joins (loadPlayer) and leaves it when they quit, after a final save. setSouls is
 * the one write path, used by addSouls and removeSouls: it clamps the value, refreshes effects if
 * the player is online and saves at once. getAllSouls merges the map with every file on disk for
 * leaderboard use.
 */
package oreo.soulSMP;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SoulManager {

    private static final int STARTING_SOULS = 0;
    /**
     * Floor applied on every set and load. WithdrawCommand keeps its own copy of -5, so both must
     * be changed together.
     */
    private static final int MIN_SOULS = -5;

    private final JavaPlugin plugin;
    private final File dataFolder;
    /**
     * Holds only players loaded on join or written since. A UUID that is absent reads as
     * STARTING_SOULS.
     */
    private final Map<UUID, Integer> souls = new HashMap<>();

    public SoulManager(JavaPlugin plugin) {
        this.plugin = plugin;
        this.dataFolder = new File(plugin.getDataFolder(), "playerdata");

        // Creates the folder up front so that savePlayer can write files into it.
        if (!dataFolder.exists()) {
            dataFolder.mkdirs();
        }
    }

    public int getSouls(UUID uuid) {
        // Reads only the map, never the file, so a UUID that has not been loaded returns 0
        // whatever is stored on disk.
        return souls.getOrDefault(uuid, STARTING_SOULS);
    }

    public void setSouls(UUID uuid, int amount) {
        // Clamps only from below, so -8 becomes -5, while large positive values pass unchanged.
        amount = Math.max(MIN_SOULS, amount);

        souls.put(uuid, amount);

        // getPlayer returns null for offline players, so they get no effect update, but their
        // value is still saved.
        Player player = Bukkit.getPlayer(uuid);
        if (player != null) {
            updateEffects(player);
        }

        savePlayer(uuid);
    }

    public void addSouls(UUID uuid, int amount) {
        // Zero or negative amounts are ignored, so this cannot be used to subtract.
        if (amount <= 0) return;

        setSouls(uuid, getSouls(uuid) + amount);
    }

    public boolean removeSouls(UUID uuid, int amount) {
        if (amount <= 0) return false;

        int current = getSouls(uuid);

        // Refuses rather than clamps. At 2 souls, removing 8 gives -6, which is below -5, so it
        // returns false and nothing changes. Removing 7 gives -5 and succeeds.
        if (current - amount < MIN_SOULS) {
            return false;
        }

        setSouls(uuid, current - amount);
        return true;
    }

    public void playerJoin(Player player) {
        // Loading must come first, or the effects would be built from the default 0 rather than
        // the stored count.
        loadPlayer(player.getUniqueId());
        updateEffects(player);
    }

    public void playerQuit(Player player) {
        // Saves before removing the entry. In the reverse order getSouls would miss and write 0 to
        // the file.
        savePlayer(player.getUniqueId());
        souls.remove(player.getUniqueId());
    }

    public void updateEffects(Player player) {
        int amount = getSouls(player.getUniqueId());

        // Strips all four types first so that dropping below a threshold removes the effect. This
        // also removes these effect types if they came from any other source.
        player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.SPEED);
        player.removePotionEffect(PotionEffectType.WEAVING);
        player.removePotionEffect(PotionEffectType.STRENGTH);

        // Thresholds add up: 7 souls gives Fire Resistance, Speed and Weaving. Each effect lasts
        // Integer.MAX_VALUE ticks, is not ambient, shows no particles and shows its icon.
        if (amount >= 3) {
            player.addPotionEffect(new PotionEffect(
                    PotionEffectType.FIRE_RESISTANCE,
                    Integer.MAX_VALUE,
                    0,
                    false,
                    false,
                    true
            ));
        }

        if (amount >= 5) {
            player.addPotionEffect(new PotionEffect(
                    PotionEffectType.SPEED,
                    Integer.MAX_VALUE,
                    0,
                    false,
                    false,
                    true
            ));
        }

        // Weaving II = amplifier 1
        if (amount >= 7) {
            player.addPotionEffect(new PotionEffect(
                    PotionEffectType.WEAVING,
                    Integer.MAX_VALUE,
                    1,
                    false,
                    false,
                    true
            ));
        }

        // Strength II = amplifier 1
        if (amount >= 10) {
            player.addPotionEffect(new PotionEffect(
                    PotionEffectType.STRENGTH,
                    Integer.MAX_VALUE,
                    1,
                    false,
                    false,
                    true
            ));
        }
    }

    public void savePlayer(UUID uuid) {
        File file = new File(dataFolder, uuid + ".yml");
        // Loads the existing file first, so only the "souls" key is overwritten and any other keys
        // survive. A failed write is logged, not rethrown.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);

        config.set("souls", getSouls(uuid));

        try {
            config.save(file);
        } catch (IOException e) {
            plugin.getLogger().severe("Failed to save data for " + uuid);
            e.printStackTrace();
        }
    }

    public void loadPlayer(UUID uuid) {
        File file = new File(dataFolder, uuid + ".yml");

        // A first-time player is put in the map at 0 and gets a file written right away.
        if (!file.exists()) {
            souls.put(uuid, STARTING_SOULS);
            savePlayer(uuid);
            return;
        }

        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        // A missing key reads as STARTING_SOULS, and the value is clamped the same way setSouls
        // clamps.
        int amount = config.getInt("souls", STARTING_SOULS);

        amount = Math.max(MIN_SOULS, amount);

        souls.put(uuid, amount);
    }

    public void saveAll() {
        for (UUID uuid : souls.keySet()) {
            savePlayer(uuid);
        }
    }

    public Map<UUID, Integer> getAllSouls() {
        // Works on a copy so callers cannot change the cache. computeIfAbsent reads a file only
        // for UUIDs not already in the map, so cached values win over disk. Each file name, minus
        // ".yml", is parsed as a UUID.
        Map<UUID, Integer> all = new HashMap<>(souls);

        for (File file : dataFolder.listFiles()) {
            all.computeIfAbsent(UUID.fromString(file.getName().replace(".yml", "")),
                    uuid -> YamlConfiguration.loadConfiguration(file).getInt("souls", STARTING_SOULS));
        }

        return all;
    }
}
