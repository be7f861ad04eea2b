/*
 * Loads a drawable resource through AppCompatResources, which can inflate vector drawables, and
 * falls back to the framework loader when that path is switched off or fails. Both public
 * overloads feed loadDrawable. One resolves from a separate resources context with no theme, and
 * the other uses one context for both roles plus an optional theme. A NoClassDefFoundError turns
 * AppCompat loading off for the rest of the process through a shared volatile flag, so other
 * threads see the switch.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class AppCompatDrawables {
    private static volatile boolean vectorSupportEnabled = true;

    private static Drawable loadDrawable(Context packageContext, Context resourcesContext, int id, Resources.Theme theme) {
        try {
            if (vectorSupportEnabled) {
                return getAppCompatDrawable(resourcesContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            vectorSupportEnabled = false;
        } catch (IllegalStateException e) {
            // A failure while loading another package's resources is retried with ContextCompat,
            // without a theme. A failure in the app's own package is rethrown to the caller.
            if (packageContext.getPackageName().equals(resourcesContext.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(resourcesContext, id);
        } catch (Resources.NotFoundException ignored) {
        }

        // Fall back to the framework loader, using the context's own theme when none was given.
        return getDrawableCompat(resourcesContext, id, theme != null ? theme : resourcesContext.getTheme());
    }

    private static Drawable getDrawableCompat(Context context, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), id, theme);
    }

    private static Drawable getAppCompatDrawable(Context context, int id, Resources.Theme theme) {
        // The wrapper applies the given theme to attribute lookups inside the drawable without
        // changing the caller's context.
        if (theme != null) {
            context = new ContextThemeWrapper(context, theme);
        }
        return AppCompatResources.getDrawable(context, id);
    }

    public static Drawable getDrawable(Context packageContext, Context resourcesContext, int id) {
        return loadDrawable(packageContext, resourcesContext, id, null);
    }

    public static Drawable getDrawable(Context context, int id, Resources.Theme theme) {
        return loadDrawable(context, context, id, theme);
    }
}
