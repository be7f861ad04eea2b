/*
 * Wires the home toolbar menu to the main view model and keeps the profile avatar and the
 * notification-settings item in step with the login state. setupHomeMenuItem inflates the menu and
 * sends profile, search and notification clicks through the private handlers to the view model. A
 * lifecycle coroutine then checks the login state again each time the owner reaches STARTED,
 * loading the thumbnail through setProfileAvatar or restoring the placeholder icon.
 */
package app.signin

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.MenuItem
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.asGlideTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ixvotix.apps.R
import com.ixvotix.apps.ui.home.MainViewModel
import kotlinx.coroutines.launch
import app.session.UserManager

/**
 * Each handler returns true so the click counts as consumed; the item argument is unused.
 */
private fun handleProfileClick(mainViewModel: MainViewModel, item: MenuItem): Boolean {

    mainViewModel.onProfileClicked()
    return true
}

private fun handleSearchClick(mainViewModel: MainViewModel, item: MenuItem): Boolean {

    mainViewModel.onSearchClicked()
    return true
}

private fun handleNotificationSettingClick(
    mainViewModel: MainViewModel,
    item: MenuItem
): Boolean {

    mainViewModel.onNotificationSettingClicked()
    return true
}

fun setProfileAvatar(
        context: Context,
        target: Target<Drawable>,
        imageUri: Uri?,
        placeholder: Int = R.drawable.ic_snowman_app_bar
) {
    // This drawable is the whole image when no URI is given, and the interim image while a URI
    // loads.
    val drawable = AppCompatResources.getDrawable(context, placeholder)

    // Without an image, load the placeholder itself with a circle crop
    if (imageUri == null) {
        Glide.with(context)
                .load(drawable)
                .apply(RequestOptions.circleCropTransform())
                .into(target)
    } else {
        // Disk and memory caches are both skipped, so each call fetches the image again instead of
        // reusing a cached copy.
        Glide.with(context)
                .load(imageUri)
                .apply(RequestOptions.placeholderOf(drawable).circleCrop())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(target)
    }
}

fun Toolbar.setupHomeMenuItem(
        mainViewModel: MainViewModel,
        lifecycleOwner: LifecycleOwner,
        showNotificationSetting: Boolean = false
) {

    // Inflate the new menu
    inflateMenu(R.menu.menu_main_toolbar)

    // If any of the three items is missing from the inflated menu, setup stops before any listener
    // is set.
    val profileIcon = menu.findItem(R.id.action_profile) ?: return
    val searchIcon = menu.findItem(R.id.action_search) ?: return
    val notiSettingIcon = menu.findItem(R.id.action_noti_settings) ?: return

    profileIcon.setOnMenuItemClickListener { handleProfileClick(mainViewModel, it) }
    searchIcon.setOnMenuItemClickListener { handleSearchClick(mainViewModel, it) }
    // The notification item needs both the caller's flag and a logged-in user; this sets its state
    // at setup time.
    if (showNotificationSetting && UserManager.getInstance().isLogin) {
        notiSettingIcon.isVisible = true
        notiSettingIcon.setOnMenuItemClickListener {
            handleNotificationSettingClick(
                    mainViewModel,
                    it
            )
        }
    } else {
        notiSettingIcon.isVisible = false
    }


    val target = asGlideTarget(
            profileIcon,
            resources.getDimensionPixelSize(R.dimen.nav_account_image_size)
    )

    // Refresh the avatar and menu items each time the lifecycle is started
    lifecycleOwner.lifecycleScope.launch {
        // The block runs again on every return to STARTED and is cancelled below it, so a login or
        // logout elsewhere shows when the screen comes back.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            if (UserManager.getInstance().isLogin) {
                setProfileAvatar(context, target, Uri.parse(UserManager.getInstance().thumb))
                if (showNotificationSetting) {
                    notiSettingIcon.isVisible = true
                    notiSettingIcon.setOnMenuItemClickListener {
                        handleNotificationSettingClick(
                                mainViewModel,
                                it
                        )
                    }
                }
            } else {
                profileIcon.setIcon(R.drawable.ic_snowman_app_bar)
                notiSettingIcon.isVisible = false
            }
        }
    }
}
