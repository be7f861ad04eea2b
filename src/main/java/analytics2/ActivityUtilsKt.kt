/*
 * Extension helpers that change an activity's window, orientation and transitions, guard
 * navigation and open web pages in a Custom Tab. Each function is stateless and independent of the
 * others. To set brightness from a 0–100 value, pass it through toScreenBrightness, which uses
 * normalize at the end of the file, and then give the 0–1 result to setScreenBrightness.
 */
package analytics2

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.ixvotix.apps.R

/**
 * Custom animation slide FragmentActivity
 */
fun FragmentActivity.animationSlide() {
    // This works only when called right after startActivity or finish, because it replaces the
    // transition the system is about to run.
    overridePendingTransition(R.anim.animation_slide_in_right_to_left, R.anim.animation_zoom_out)
}

fun Context.getDensity(): Float {
    return resources.displayMetrics.density
}

/**
 * @param brightness - range 0.0 to 1.0
 */
fun Activity.setScreenBrightness(brightness: Float) {
    val params = window.attributes
    params.screenBrightness = brightness
    // Writing the attributes back is what makes the window apply the change; changing the returned
    // object alone is not applied.
    window.attributes = params
}

fun Float.toScreenBrightness(): Float {
    // Maps 0–100 onto 0–1, so 75 becomes 0.75; input outside the range is not clamped, so 120
    // gives 1.2.
    return normalize(this, 0f, 100f, 0f, 1f)
}

/**
 * Prevent screen capture on a certain activity.
 * ScreenShot : Black screen
 */
fun Activity.setFlagSecure() {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )
}

fun Activity.lockScreenOrientation() {
    // LOCKED keeps whatever rotation the screen has now, and unLockScreenOrientation gives the
    // choice back to the system.
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
}

fun Activity.unLockScreenOrientation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}

/**
 * Navigate with id only when this fragment is the current destination.
 */
fun Fragment.navigate(@IdRes resId: Int, args: Bundle? = null) {
    val controller = NavHostFragment.findNavController(this)
    val destination = controller.currentDestination as? FragmentNavigator.Destination
    val currentFrgName = destination?.className
        ?: (controller.currentDestination as? DialogFragmentNavigator.Destination)?.className
    // Navigates only if the current destination, whether a fragment or a dialog, is this
    // fragment's class; otherwise the call is silently dropped, for example when an earlier
    // navigate has already moved the destination on.
    if (currentFrgName == this::class.java.name) {
        controller.navigate(resId, args)
    }
}

fun Context.openInternalBrowser(url: String)  {
    val customTabLayoutParams = CustomTabsIntent.Builder()
        .setUrlBarHidingEnabled(false)
        .setShowTitle(false)
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .build()
        )
        .build()
    customTabLayoutParams.launchUrl(this, Uri.parse(url))
}

/**------------------------------------------------------------------------------------------------
 * Utils
 *-----------------------------------------------------------------------------------------------*/

//scale input x from range #inMin : inMax to range #outMin : outMax
fun normalize(x: Float, inMin: Float, inMax: Float, outMin: Float, outMax: Float): Float {
    // Example: x=50 mapped from 0..100 into 0..1 gives 50*1/100+0 = 0.5; if inMin equals inMax,
    // the float division by zero gives an infinite or NaN result.
    return (x - inMin) * (outMax - outMin) / (inMax - inMin) + outMin
}
