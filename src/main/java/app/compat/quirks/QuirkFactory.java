package app.compat.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

public class QuirkFactory {
    /**
     * Creates the quirks whose checks pass on the current device.
     *
     * @return A list of the quirk implementations for the active device.
     */
    static List<Quirk> createQuirks() {
        // Each check runs once per call. A quirk appears at most once, and the list is empty when
        // no check passes on this device.
        final List<Quirk> quirks = new ArrayList<>();

        if (DeviceSpecificQuirk.isDeviceAffected()) {
            quirks.add(new DeviceSpecificQuirk());
        }

        if (HardwareSpecificQuirk.isHardwareAffected()) {
            quirks.add(new HardwareSpecificQuirk());
        }

        // Additions run in a fixed order, and the returned list keeps that order.
        if (SamsungG981Quirk.matchesDevice()) {
            quirks.add(new SamsungG981Quirk());
        }

        if (LegacyModelQuirk.isLegacyModel()) {
            quirks.add(new LegacyModelQuirk());
        }

        return quirks;
    }
}
