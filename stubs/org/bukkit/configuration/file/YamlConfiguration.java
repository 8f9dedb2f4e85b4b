// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();

        try {
            config.values.putAll(new Yaml().load(Files.readString(file.toPath())));
        } catch (IOException notWrittenYet) {
        }

        return config;
    }

    /**
     * Stores dotted paths as flat keys, unlike Bukkit, which nests a section at each dot.
     */
    public void set(String path, Object value) {
        values.put(path, value);
    }

    public int getInt(String path, int def) {
        return (int) values.getOrDefault(path, def);
    }

    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
    }
}
