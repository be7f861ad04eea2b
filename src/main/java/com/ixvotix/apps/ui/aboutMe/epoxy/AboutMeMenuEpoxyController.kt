/*
 * Builds the profile menu as an ordered list of Epoxy rows, where the login state decides which
 * rows appear. Each row gets the shared actionHandler together with its own ProfileButton value,
 * so one listener can tell the taps apart. The login flag is read again on every buildModels call,
 * so the controller must rebuild its models before the menu reflects a login or logout.
 */
package com.ixvotix.apps.ui.aboutMe.epoxy

import android.content.Context
import aboutme.ui.AppVersionItem
import aboutme.ui.EmptySpaceEpoxyModel
import aboutme.ui.MenuBarEpoxyModel
import app.session.UserManager
import com.airbnb.epoxy.EpoxyController
import com.ixvotix.apps.R
import com.ixvotix.apps.ui.aboutMe.ProfileButton
import com.ixvotix.apps.ui.aboutMe.OnProfileButtonClickListener

/**
 * bookmarkDeprecateTotal is fixed at construction and only decides whether the bookmark row
 * appears, so a changed count needs a new controller.
 */
class AboutMeMenuEpoxyController(
    val actionHandler: OnProfileButtonClickListener,
    private val bookmarkDeprecateTotal: Int,
    val context: Context
) : EpoxyController() {

    /**
     * Rows are added in the order they appear on screen, and each needs a distinct id because
     * Epoxy matches models across rebuilds by id.
     */
    override fun buildModels() {
        MenuBarEpoxyModel(
            ProfileButton.MY_NOVEL,
            context.getString(R.string.my_novel),
            actionHandler
        )
            .id("MY_NOVEL")
            .addIf(UserManager.getInstance().isLogin, this)

        // Shown only when logged out and the count is above zero, so a count of 3 shows it and 0
        // hides it; it never appears together with the logged-in rows.
        MenuBarEpoxyModel(
            ProfileButton.BOOKMARK_DEPRECATED,
            context.getString(R.string.title_menu_bookmark),
            actionHandler
        )
            .id("BOOKMARK_DEPRECATED")
            .addIf((UserManager.getInstance().isLogin.not() && bookmarkDeprecateTotal > 0), this)

        MenuBarEpoxyModel(
            ProfileButton.REDEEM_COUPON,
            context.getString(R.string.redeem_coupon),
            actionHandler
        )
            .id("REDEEM_COUPON")
            .addIf(UserManager.getInstance().isLogin, this)

        MenuBarEpoxyModel(
            ProfileButton.PURCHASE_HISTORY,
            context.getString(R.string.purchased_history),
            actionHandler
        )
            .id("PURCHASE_HISTORY")
            .addIf(UserManager.getInstance().isLogin, this)

        // Settings, help and problem report are added on every build, whatever the login state.
        MenuBarEpoxyModel(
            ProfileButton.SETTINGS,
            context.getString(R.string.settings),
            actionHandler
        )
            .id("SETTINGS")
            .addTo(this)

        MenuBarEpoxyModel(
            ProfileButton.HELPS,
            context.getString(R.string.helps),
            actionHandler
        )
            .id("HELPS")
            .addTo(this)

        MenuBarEpoxyModel(
            ProfileButton.PROBLEM_REPORT,
            context.getString(R.string.problem_report),
            actionHandler
        )
            .id("PROBLEM_REPORT")
            .addTo(this)

        // The spacer is always added, so it stays between the problem report row and the logout
        // row or app version.
        EmptySpaceEpoxyModel().id("small_empty_space").addTo(this)

        MenuBarEpoxyModel(
            ProfileButton.LOGOUT,
            context.getString(R.string.logout),
            actionHandler
        )
            .id("LOGOUT")
            .addIf(UserManager.getInstance().isLogin, this)

        // The version row always comes last.
        AppVersionItem().id("app_version").addTo(this)
    }
}
