/*
 * Maps the shared NovelReaderConfig night-mode flag to style resource IDs for several kinds of
 * screen: plain, transition, app theme, splash screen and translucent status bar. Each getter
 * reads the flag at call time, so the ID it returns matches only the current setting. A screen
 * that is already themed does not change until it asks again.
 */
package com.ixvotix.apps.helper

import com.ixvotix.apps.R
import com.ixvotix.apps.libraries.Config.NovelReaderConfig

object ThemeUtils {
    fun getThemeStyle(): Int {
        val instance = NovelReaderConfig.getInstance()
        if(instance.nightMode)return R.style.DDNightMode
        else return R.style.DDNormal

    }

    fun getThemeTransitionStyle() : Int {
        val instance = NovelReaderConfig.getInstance()
        if(instance.nightMode)return R.style.DDNightModeTransition
        else return R.style.DDNormalTransition
    }

    fun getAppThemeStyle() : Int {
        val instance = NovelReaderConfig.getInstance()
        return if (instance.nightMode) {
            R.style.Theme_NightMode
        } else {
            R.style.Theme_DayMode
        }
    }

    fun getThemeSplashScreen() : Int {
        val instance = NovelReaderConfig.getInstance()
        return if (instance.nightMode) {
            R.style.SplashScreenTheme_NightMode
        } else {
            R.style.SplashScreenTheme_DayMode
        }
    }

    fun getAppThemeTranslucentStatus() : Int {
        val instance = NovelReaderConfig.getInstance()
        return if (instance.nightMode) {
            R.style.Theme_NightMode_TranslucentStatus
        } else {
            R.style.Theme_DayMode_TranslucentStatus
        }
    }


}
