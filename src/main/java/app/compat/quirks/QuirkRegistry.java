/*
 * Builds the device's quirk set once, when the class first loads, and looks quirks up by class.
 */
package app.compat.quirks;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

public class QuirkRegistry {
    private static final Quirks registry = new Quirks(QuirkFactory.createQuirks());

    /**
     * Returns the registered instance of key, or null when the device check for that quirk failed.
     */
    public static <T extends Quirk> T get(Class<T> key) {
        return registry.get(key);
    }
}
