/*
 * Marker type that extends the CameraX quirk interface and declares no members.
 */
package app.compat.quirks;

import androidx.camera.core.impl.Quirk;

public interface DeviceQuirk extends Quirk {
}
