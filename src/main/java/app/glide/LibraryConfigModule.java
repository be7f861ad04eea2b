/*
 * Base Glide module whose registerComponents hook leaves the registry unchanged.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class LibraryConfigModule {

    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
