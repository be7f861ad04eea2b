/*
 * Switches the EPUB reader between full-screen and normal views by hiding or showing its action
 * bar, system bars and page seekbar together. toggleSystemUi reads the action bar state to choose
 * which way to switch. Every function casts the activity to EpubReaderActivity, so calling one
 * from another activity throws ClassCastException.
 */
package app.common

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.ixvotix.apps.ui.ebookepub.EpubReaderActivity

/**
 * Leave full-screen mode
 * */
fun Activity.showSystemUi() {
    with(this as EpubReaderActivity) {
        supportActionBar?.show()
        showStatusBars(this)
        showSeekbar(this)
    }
}

/**
 * Enter full-screen mode
 * */
fun Activity.hideSystemUi() {
    with(this as EpubReaderActivity) {
        supportActionBar?.hide()
        hideStatusBars(this)
        hideSeekbar(this)
    }
}

/**
 * Toggle full-screen mode
 * */
fun Activity.toggleSystemUi() {
    // A missing support action bar counts as not showing, so the toggle then always takes the show
    // path.
    if(isActionBarShowing(this)){
        hideSystemUi()
    }else{
        showSystemUi()
    }
}

/**
 * Check whether the action bar is showing
 * */
private fun isActionBarShowing(activity: Activity): Boolean =
    with(activity as EpubReaderActivity) {
        supportActionBar?.isShowing == true
    }

/**
 * Show system bars
 * */
private fun showStatusBars(activity: Activity) {
    val windowInsetsController =
        ViewCompat.getWindowInsetsController(
            (activity as EpubReaderActivity).window.decorView
        ) ?: return
    windowInsetsController.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    // Showing restores all system bars, but hideStatusBars hides only the status bars, so entering
    // full screen leaves the navigation bar as it is.
    windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
}

/**
 * Hide status bar for Epub Reader page
 * */
private fun hideStatusBars(activity: Activity) {
    val windowInsetsController =
        ViewCompat.getWindowInsetsController(
            (activity as EpubReaderActivity).window.decorView
        ) ?: return
    // With swipe behaviour the user can pull the hidden bars back for a moment, and they hide
    // again afterwards.
    windowInsetsController.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
}

/**
 * Slide the page seekbar back into view
 * */
private fun showSeekbar(activity:EpubReaderActivity) {
    val animator = ObjectAnimator.ofFloat(
        activity.componentEpubPageSeekbar,
        View.TRANSLATION_Y.name,
        0f
    )
    animator.duration = 200
    animator.start()
}

/**
 * Slide the page seekbar out of view
 * */
private fun hideSeekbar(activity:EpubReaderActivity) {
    //Get height from component view
    val componentHeight = activity.componentEpubPageSeekbar.height.toFloat()

    //Get display height
    val windowHeight: Float =
        activity.componentEpubPageSeekbar.context.resources.displayMetrics.heightPixels.toFloat()

    // The seekbar moves down by the display height minus its own height: with a 2000 px display
    // and a 120 px seekbar, translationY becomes 1880.
    val animator = ObjectAnimator.ofFloat(
        activity.componentEpubPageSeekbar,
        View.TRANSLATION_Y.name,
        windowHeight - componentHeight
    )
    animator.duration = 200
    animator.start()
}
