/*
 * Lazily creates one shared instance, holding a private string-to-string map, on the first
 * getInstance call.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

public class KeyValueCache {
  private static KeyValueCache instance;
  private final Map<String, String> map = new HashMap<>();

  public static KeyValueCache getInstance() {
    if (instance == null) {
      instance = new KeyValueCache();
    }
    return instance;
  }
}
