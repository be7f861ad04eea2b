/*
 * Glide configuration: applyOptions leaves the builder unchanged, and manifest parsing stays
 * enabled.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class AppConfigModule extends LibraryConfigModule {

    public void applyOptions(Context context, GlideBuilder builder) {
    }

    public boolean isManifestParsingEnabled() {
        return true;
    }
}
