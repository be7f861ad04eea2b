/*
 * Detects one exact brand and model pair and carries a fixed retry count that callers read once
 * the quirk is registered.
 */
package app.compat.quirks;

import android.os.Build;
import android.util.Pair;

import androidx.camera.core.impl.Quirk;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Quirk that applies to the brand and model pairs listed in {@code knownDevices}.
 */
public class SamsungG981Quirk implements Quirk {
    private static final Set<Pair<String, String>> knownDevices = new HashSet<>(
            Collections.singletonList(Pair.create("SAMSUNG", "SM-G981U1"))
    );

    /**
     * Both brand and model are uppercased with Locale.US, so the pair matches only when both parts
     * equal a stored entry, such as SAMSUNG with SM-G981U1.
     */
    static boolean matchesDevice() {
        final String brand = Build.BRAND.toUpperCase(Locale.US);
        final String model = Build.MODEL.toUpperCase(Locale.US);
        return knownDevices.contains(Pair.create(brand, model));
    }

    /**
     * Constant: this quirk always reports one retry.
     */
    public int getRetryCount() {
        return 1;
    }
}
