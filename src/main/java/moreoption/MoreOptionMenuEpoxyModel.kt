/*
 * Renders a generic more-option row whose icon and tap action depend on menuType. bind() maps each
 * supported ItemAction to a drawable and passes it to bindMenuButton. That method sets the icon
 * background, makes the row visible and wires a click that returns the same action through
 * onCLick. Any other action hides the row instead, and the title text is set afterwards for every
 * type, hidden rows included.
 */
package moreoption

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import analytics2.hide
import app.common.ViewBindingModel
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemMoreOptionMenuBinding
import action.ItemAction

internal data class MoreOptionMenuEpoxyModel(
    val menuType: ItemAction,
    val menuTitle: String,
    val onCLick: (ItemAction) -> Unit
) : ViewBindingModel<ItemMoreOptionMenuBinding>(R.layout.item_more_option_menu) {

    /**
     * Shared setup for every supported action; buttonId is always the model's own menuType, so the
     * callback receives the action the row was built for.
     */
    private fun bindMenuButton(
        buttonId: ItemAction,
        resId: Int,
        menuView: ConstraintLayout,
        menuIcon: ImageView
    ) {
        // The drawable is applied as the background resource, not as the image source.
        menuIcon.setBackgroundResource(resId)
        // Visibility is forced back to VISIBLE because the else branch hides menuLayout; without
        // this, a row view once bound to an unsupported action would stay hidden when bound again
        // to a supported one.
        menuView.visibility = View.VISIBLE
        menuView.setOnClickListener { onCLick(buttonId) }
    }

    override fun ItemMoreOptionMenuBinding.bind() {
        // Example: menuType SHARE gives ic_share_light and a tap calls onCLick(SHARE); FAVORITE
        // and UNFAVORITE use the normal and active bell, as the favorite row does.
        when (menuType) {
            ItemAction.FAVORITE -> {
                bindMenuButton(
                    buttonId = menuType,
                    resId = R.drawable.ic_bell_normal_dark,
                    menuView = menuLayout,
                    menuIcon = ivMenu
                )
            }
            ItemAction.UNFAVORITE -> {
                bindMenuButton(
                    buttonId = menuType,
                    resId = R.drawable.ic_bell_active_dark,
                    menuView = menuLayout,
                    menuIcon = ivMenu
                )
            }
            ItemAction.ADD_TO_COLLECTION -> {
                bindMenuButton(
                    buttonId = menuType,
                    resId = R.drawable.ic_collection,
                    menuView = menuLayout,
                    menuIcon = ivMenu
                )
            }
            ItemAction.NOVEL_DETAIL -> {
                bindMenuButton(
                    buttonId = menuType,
                    resId = R.drawable.ic_info_light,
                    menuView = menuLayout,
                    menuIcon = ivMenu
                )
            }
            ItemAction.SHARE -> {
                bindMenuButton(
                    buttonId = menuType,
                    resId = R.drawable.ic_share_light,
                    menuView = menuLayout,
                    menuIcon = ivMenu
                )
            }
            ItemAction.DELETE_RECOMMEND_NOTI -> {
                bindMenuButton(
                    buttonId = menuType,
                    resId = R.drawable.ic_delete_outline,
                    menuView = menuLayout,
                    menuIcon = ivMenu
                )
            }
            ItemAction.SIMILAR_NOVEL -> {
                bindMenuButton(
                    buttonId = menuType,
                    resId = R.drawable.ic_doc,
                    menuView = menuLayout,
                    menuIcon = ivMenu
                )
            }
            // SHARE, EBOOK_SHARE and EBOOK_SERIES_SHARE all use ic_share_light; only the action
            // passed to onCLick differs.
            ItemAction.EBOOK_SHARE -> {
                bindMenuButton(
                    buttonId = menuType,
                    resId = R.drawable.ic_share_light,
                    menuView = menuLayout,
                    menuIcon = ivMenu
                )
            }
            //-------- ebook action ----------//
            ItemAction.EBOOK_SERIES_SHARE -> {
                bindMenuButton(
                    buttonId = menuType,
                    resId = R.drawable.ic_share_light,
                    menuView = menuLayout,
                    menuIcon = ivMenu
                )
            }
            ItemAction.EBOOK_INFO -> {
                bindMenuButton(
                    buttonId = menuType,
                    resId = R.drawable.ic_info_file,
                    menuView = menuLayout,
                    menuIcon = ivMenu
                )
            }
            // EBOOK_SIMILAR and EBOOK_SERIES_SIMILAR share ic_similar, while SIMILAR_NOVEL above
            // uses ic_doc.
            ItemAction.EBOOK_SIMILAR -> {
                bindMenuButton(
                    buttonId = menuType,
                    resId = R.drawable.ic_similar,
                    menuView = menuLayout,
                    menuIcon = ivMenu
                )
            }
            ItemAction.EBOOK_SERIES_SIMILAR -> {
                bindMenuButton(
                    buttonId = menuType,
                    resId = R.drawable.ic_similar,
                    menuView = menuLayout,
                    menuIcon = ivMenu

                )
            }
            ItemAction.IS_PDF -> {
                bindMenuButton(
                    buttonId = menuType,
                    resId = R.drawable.ic_pdf_file,
                    menuView = menuLayout,
                    menuIcon = ivMenu
                )
            }
            ItemAction.IS_EPUB -> {
                bindMenuButton(
                    buttonId = menuType,
                    resId = R.drawable.ic_epub_file,
                    menuView = menuLayout,
                    menuIcon = ivMenu
                )
            }
            // Both delete-ebook variants share the ic_bin icon and differ only in the action they
            // report.
            ItemAction.DELETE_EBOOK -> {
                bindMenuButton(
                    buttonId = menuType,
                    resId = R.drawable.ic_bin,
                    menuView = menuLayout,
                    menuIcon = ivMenu
                )
            }
            ItemAction.DELETE_SAMPLE_EBOOK -> {
                bindMenuButton(
                    buttonId = menuType,
                    resId = R.drawable.ic_bin,
                    menuView = menuLayout,
                    menuIcon = ivMenu
                )
            }
            else -> {
                // Any ItemAction not listed above hides the whole row, and no listener is set for
                // it.
                menuLayout.hide()
            }
        }

        // Runs after the when for every menuType, so a hidden row still receives its title; the
        // qualified this refers to the model from inside the binding receiver scope.
        tvMenuTitle.text = this@MoreOptionMenuEpoxyModel.menuTitle
    }
}
