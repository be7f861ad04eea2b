package com.ixvotix.DDAL.helpers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds request parameters or headers: MapBuider.attach("page", 1).with("limit", 20).getMap().
 * A key given without a value is sent as a flag with an empty value.
 */
public class MapBuider {

    private final Map<String, String> map = new LinkedHashMap<>();

    public static MapBuider attach() {
        return new MapBuider();
    }

    public static MapBuider attach(String key) {
        return new MapBuider().with(key);
    }

    public static MapBuider attach(String key, Object value) {
        return new MapBuider().with(key, value);
    }

    public MapBuider with(String key) {
        return with(key, "");
    }

    public MapBuider with(String key, Object value) {
        map.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    public Map<String, String> getMap() {
        return map;
    }
}
