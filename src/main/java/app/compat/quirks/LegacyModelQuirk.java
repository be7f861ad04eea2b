/*
 * Marks devices whose model name is in a fixed set, checked case-insensitively, so that
 * QuirkFactory can register this quirk.
 */
package app.compat.quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Quirk that applies to the models listed in {@code legacyModels}.
 */
public class LegacyModelQuirk implements Quirk {
    private static final Set<String> legacyModels = new HashSet<>(
            Arrays.asList("SM-A520W", "MOTOG3")
    );

    /**
     * Build.MODEL is uppercased with Locale.US before the lookup, so "sm-a520w" still matches;
     * entries in legacyModels must therefore be stored uppercase.
     */
    static boolean isLegacyModel() {
        return legacyModels.contains(Build.MODEL.toUpperCase(Locale.US));
    }
}
