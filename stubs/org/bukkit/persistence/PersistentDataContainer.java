// Stand-in for Bukkit's PersistentDataContainer.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {

    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) {
        values.put(key, value);
    }

    public <T> T get(NamespacedKey key, PersistentDataType<T> type) {
        // A wrong type throws ClassCastException here; Bukkit throws IllegalArgumentException.
        return type.type().cast(values.get(key));
    }
}
