package com.ixvotix.DDAL.libraries.bus;

/**
 * Payload of a {@link MainBus} event: the event name (a String or a byte id, set by trigger)
 * and the params given to the constructor, read back by position.
 */
public class EventParams {

    private Object event;
    private final Object[] params;

    public EventParams(Object... params) {
        this.params = params == null ? new Object[]{null} : params;
    }

    public Object getEvent() {
        return event;
    }

    public void setEvent(Object event) {
        this.event = event;
    }

    public boolean isEvent(String name) {
        return name != null && name.equals(event);
    }

    public boolean isEvent(byte id) {
        return event instanceof Byte && (Byte) event == id;
    }

    /** The param at index, or null when there is none. */
    public Object getParam(int index) {
        return index >= 0 && index < params.length ? params[index] : null;
    }

    public <T> T getParam(int index, Class<T> type) {
        return getParam(index, type, null);
    }

    /** The param at index when it is of the given type (int.class reads an Integer), else def. */
    @SuppressWarnings("unchecked")
    public <T> T getParam(int index, Class<T> type, T def) {
        Object value = getParam(index);
        return boxed(type).isInstance(value) ? (T) value : def;
    }

    /** The first param when it is a String, else "". */
    public String getFirstStringParam() {
        return getParam(0, String.class, "");
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }
}
