package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper {
  /**
   * A single shared instance, so set(key, val) on it changes it for every user.
   */
  public static final JsonWrapper EMPTY = new JsonWrapper("{}");

  protected Object value;
  protected Gson gson = new Gson();
  public static KeyValueCache cache = KeyValueCache.getInstance();

  public JsonWrapper() {
    set("{}");
  }

  /**
   * Tries an object, then an array. Other text such as "abc" is kept as a raw String, so later key
   * lookups fall into their catch paths.
   */
  public JsonWrapper set(String json) {
    try {
      value = new JSONObject(json);
    } catch (JSONException e) {
      try {
        value = new JSONArray(json);
      } catch (JSONException e1) {
        value = json;
      }
    }
    return this;
  }

  public JsonWrapper(String json) {
    set(json == null ? "{}" : json);
  }

  public JsonWrapper(Object value) {
    if (value == null) set("{}");
    else this.value = value;
  }

  /**
   * If the key is missing or value is not an object, this returns a wrapper of the current value,
   * not an empty one.
   */
  public JsonWrapper get(String key) {
    try {
      try {
        return new JsonWrapper(((JSONObject) value).get(key));
      } catch (JSONException e) {
        return new JsonWrapper(((JSONObject) value).getJSONArray(key));
      }
    } catch (Exception e) {
      return new JsonWrapper(value);
    }
  }

  /**
   * The element at index of an array value. Like get(key), a failure returns a wrapper of the
   * current value.
   */
  public JsonWrapper get(int index) {
    try {
      return new JsonWrapper(((JSONArray) value).get(index));
    } catch (Exception e) {
      return new JsonWrapper(value);
    }
  }

  public JsonWrapper first() {
    return get(0);
  }

  /**
   * The number of elements of an array or keys of an object; 0 for any other value.
   */
  public int length() {
    if (value instanceof JSONArray) return ((JSONArray) value).length();
    if (value instanceof JSONObject) return ((JSONObject) value).length();
    return 0;
  }

  /**
   * True for an array or object without entries and for any other value whose text is empty.
   */
  public boolean isEmpty() {
    if (value instanceof JSONArray || value instanceof JSONObject) return length() == 0;
    return toString().isEmpty();
  }

  /**
   * True when the key is missing or holds JSON null.
   */
  public boolean checkIsNull(String key) {
    try {
      return ((JSONObject) value).isNull(key);
    } catch (Exception e) {
      return true;
    }
  }

  /**
   * The array under key, read like get(key, clazz), e.g. getArr("tags", String[].class).
   */
  public <E> E getArr(String key, Class<E> clazz) {
    return get(key, clazz);
  }

  public boolean has(String key) {
    try {
      return ((JSONObject) value).has(key);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public <E> E get(String key, Class<E> clazz) {
    return get(key, clazz, null);
  }

  /**
   * A JSON null or any failure gives def. If Gson fails or returns null, the raw value is cast
   * unchecked, so a wrong type only fails where the caller uses it.
   */
  public <E> E get(String key, Class<E> clazz, E def) {
    try {
      E object;
      try {
        Object sub = ((JSONObject) value).get(key);
        if (JSONObject.NULL.equals(sub)) return def;
        object = gson.fromJson(sub.toString(), clazz);
        if (object == null) throw new JsonSyntaxException("dummy Exception");
      } catch (JsonSyntaxException e) {
        object = (E) ((JSONObject) value).get(key);
      }
      return object;
    } catch (Exception e) {
      return def;
    }
  }

  /**
   * Only JSONException is ignored. A value that is not an object throws ClassCastException.
   */
  public JsonWrapper set(String key, Object val) {
    try {
      ((JSONObject) value).put(key, val);
    } catch (JSONException e) {
    }
    return this;
  }

  public String toString() {
    try {
      return value.toString();
    } catch (Exception e) {
      return "";
    }
  }
}
