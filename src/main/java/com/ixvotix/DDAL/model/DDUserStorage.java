package com.ixvotix.DDAL.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Values kept in memory for the running process, by key (e.g. "status_novel_purchased",
 * "notification.data", "setting"). Nothing is written to disk.
 */
public class DDUserStorage {

    private static DDUserStorage instance;
    private final Map<String, Object> values = new HashMap<>();

    public static DDUserStorage getInstance() {
        if (instance == null) {
            instance = new DDUserStorage();
        }
        return instance;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    /**
     * Null when nothing is kept under the key.
     */
    public Object get(String key) {
        return values.get(key);
    }

    public Object get(String key, Object defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : value;
    }
}
