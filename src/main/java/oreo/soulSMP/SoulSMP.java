/*
 * Plugin entry point. On enable it wires one shared SoulManager and SoulItem into the command
 * handlers and the event listener; on disable it writes every cached soul count to disk.
 */
package oreo.soulSMP;

import org.bukkit.plugin.java.JavaPlugin;

public class SoulSMP extends JavaPlugin {

    private SoulManager soulManager;
    private SoulItem soulItem;

    @Override
    public void onEnable() {
        soulManager = new SoulManager(this);
        soulItem = new SoulItem(this);

        // The executor and the tab completer are separate SoulsCommand objects. Each holds only
        // the same manager reference, so they behave alike.
        getCommand("souls").setExecutor(new SoulsCommand(soulManager));
        getCommand("souls").setTabCompleter(new SoulsCommand(soulManager));

        getCommand("topsouls").setExecutor(new TopSoulsCommand(soulManager));
        getCommand("withdraw").setExecutor(new WithdrawCommand(soulManager, soulItem));

        getServer().getPluginManager().registerEvents(
                new SoulListener(soulManager, soulItem),
                this
        );

        getLogger().info("SoulSMP enabled!");
    }

    @Override
    public void onDisable() {
        // Writes every entry still in the cache, which includes players online at shutdown.
        soulManager.saveAll();
        getLogger().info("SoulSMP disabled!");
    }

    public SoulManager getSoulManager() {
        return soulManager;
    }
}
