/*
 * Resolves style resource ids for day or night mode. Every property rereads nightMode from
 * ReaderSettings on each access and caches nothing, so a changed setting takes effect on the next
 * read.
 */
package app.ui

import app.reader.ReaderSettings
import com.ixvotix.apps.R

object ThemeStyles {
    /** Callers written against a singleton accessor reach the object itself. */
    val instance: ThemeStyles get() = this

    /**
     * Each getter is an exhaustive true/false switch with no default, returning a night style or
     * its day counterpart.
     */
    val themeTransitionStyle: Int get() {
        return when (ReaderSettings.getInstance().nightMode) {
            true -> R.style.DDNightModeTransition
            false -> R.style.DDNormalTransition

        }
    }

    val appThemeStyle: Int get() {
        return when (ReaderSettings.getInstance().nightMode) {
            true -> R.style.Theme_NightMode
            false -> R.style.Theme_DayMode
        }
    }

    val appThemeTranslucentStatus: Int get() {
        return when (ReaderSettings.getInstance().nightMode) {
            true -> R.style.Theme_NightMode_TranslucentStatus
            false -> R.style.Theme_DayMode_TranslucentStatus
        }
    }

    val themeSplashScreen: Int get() {
        return when (ReaderSettings.getInstance().nightMode) {
            true -> R.style.SplashScreenTheme_NightMode
            false -> R.style.SplashScreenTheme_DayMode
        }
    }

    val alertDialogMaterialTheme: Int get() {
        return when (ReaderSettings.getInstance().nightMode) {
            true -> R.style.AlertDialogNightTheme
            false -> R.style.AlertDialogLightTheme
        }
    }

    val themeStyle: Int get() {
        return when (ReaderSettings.getInstance().nightMode) {
            true -> R.style.DDNightMode
            false -> R.style.DDNormal
        }
    }


}
