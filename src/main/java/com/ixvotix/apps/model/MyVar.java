package com.ixvotix.apps.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Values handed from one screen to the next within the running process, by key, and the push
 * registration id.
 */
public class MyVar {

    private static MyVar instance;
    private final Map<String, Object> values = new HashMap<>();
    private String registrationID;

    public static MyVar getInstance() {
        if (instance == null) {
            instance = new MyVar();
        }
        return instance;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    /**
     * The value under the key, or defaultValue when none is kept or it is of another type.
     */
    public <E> E get(String key, Class<E> type, E defaultValue) {
        Object value = values.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (type.isPrimitive()) {
            // boolean.class and the like: the value is kept boxed.
            @SuppressWarnings("unchecked")
            E boxed = (E) value;
            return boxed;
        }
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    /**
     * Like get, and the key is removed, so the value is read only once.
     */
    public <E> E getAndClean(String key, Class<E> type, E defaultValue) {
        E value = get(key, type, defaultValue);
        values.remove(key);
        return value;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }
}
