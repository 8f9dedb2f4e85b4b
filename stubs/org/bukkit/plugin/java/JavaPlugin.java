// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

    private File dataFolder;

    public void init(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Returns the global logger, whereas Bukkit gives each plugin its own named logger.
     */
    public Logger getLogger() {
        return Logger.getGlobal();
    }

    public PluginCommand getCommand(String name) {
        return getServer().getPluginCommand(name);
    }

    public Server getServer() {
        return Bukkit.getServer();
    }
}
