/*
 * Binds one profile menu row from a menu type, a description text and a click handler. The menu
 * type picks the icon drawable, and the shared helper puts that drawable on the icon and wires a
 * click on the whole container back to the handler with the same type. The description is set as
 * the row text after the icon is chosen, whatever the type.
 */
package aboutme.ui

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.ViewBindingModel
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemMenuBarViewBinding
import com.ixvotix.apps.ui.aboutMe.OnProfileButtonClickListener
import com.ixvotix.apps.ui.aboutMe.ProfileButton

/**
 * As a data class, equals and hashCode come from all three constructor values, the click handler
 * included, so two rows with the same type and text but different handlers are not equal.
 */
data class MenuBarEpoxyModel(
    private val menuType: ProfileButton,
    private val description: String,
    private val actionHandler: OnProfileButtonClickListener
) : ViewBindingModel<ItemMenuBarViewBinding>(R.layout.item_menu_bar_view) {

    /**
     * Sets the drawable as the icon's background, not its image source, and replaces any earlier
     * click listener on the container, so rebinding never stacks handlers.
     */
    private fun setupMenuButton(
        buttonId: ProfileButton,
        resId: Int,
        menuView: ConstraintLayout,
        menuIcon: ImageView
    ) {
        menuIcon.setBackgroundResource(resId)
        // The listener captures buttonId, which each call below passes as menuType, so the handler
        // learns which entry was tapped.
        menuView.setOnClickListener {
            actionHandler.onClickListener(buttonId)
        }
    }

    override fun ItemMenuBarViewBinding.bind() {
        // Each listed type maps to exactly one icon; any other ProfileButton value gets no icon or
        // click wiring and has its container hidden with GONE instead.
        when (menuType) {
            ProfileButton.MY_NOVEL -> {
                setupMenuButton(
                    menuType,
                    R.drawable.ic_menu_pencil,
                    containerLayout,
                    menuIcon
                )
            }
            ProfileButton.PURCHASE_HISTORY -> {
                setupMenuButton(
                    menuType,
                    R.drawable.ic_menu_checkcart,
                    containerLayout,
                    menuIcon
                )
            }
            ProfileButton.MY_COIN -> {
                setupMenuButton(
                    menuType,
                    R.drawable.ic_menu_coin,
                    containerLayout,
                    menuIcon
                )
            }
            ProfileButton.SETTINGS -> {
                setupMenuButton(
                    menuType,
                    R.drawable.ic_menu_cog,
                    containerLayout,
                    menuIcon
                )
            }
            ProfileButton.HELPS -> {
                setupMenuButton(
                    menuType,
                    R.drawable.ic_menu_question_circle,
                    containerLayout,
                    menuIcon
                )
            }
            ProfileButton.PROBLEM_REPORT -> {
                setupMenuButton(
                    menuType,
                    R.drawable.ic_menu_bug,
                    containerLayout,
                    menuIcon
                )
            }
            ProfileButton.ABOUT_APP -> {
                setupMenuButton(
                    menuType,
                    R.drawable.ic_menu_info,
                    containerLayout,
                    menuIcon
                )
            }
            ProfileButton.LOGOUT -> {
                setupMenuButton(
                    menuType,
                    R.drawable.ic_menu_off_power,
                    containerLayout,
                    menuIcon
                )
            }
            // The deprecated bookmark type still gets a full icon and click setup like the active
            // entries.
            ProfileButton.BOOKMARK_DEPRECATED -> {
                setupMenuButton(
                    menuType,
                    R.drawable.ic_menu_bookmark,
                    containerLayout,
                    menuIcon
                )
            }
            ProfileButton.REDEEM_COUPON -> {
                setupMenuButton(
                    menuType,
                    R.drawable.ic_qr_code,
                    containerLayout,
                    menuIcon
                )
            }
            else -> containerLayout.visibility = View.GONE
        }
        // Runs for every type, including hidden rows, so the text is always set from the
        // description.
        menuText.text = description
    }

}
