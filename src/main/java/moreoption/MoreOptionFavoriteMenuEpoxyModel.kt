/*
 * Renders one follow/unfollow row of the more-option menu. bind() either shows the loading
 * placeholder or, once loaded, picks showUnfollow or showFollow from isFavorite. Each of those
 * sets the title, the bell icon and a click listener that reports the opposite action through
 * onCLick.
 */
package moreoption

import analytics2.hide
import analytics2.show
import androidx.core.content.ContextCompat
import app.common.ViewBindingModel
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemMoreOptionFavoriteMenuBinding
import action.ItemAction
import timber.log.Timber

internal data class MoreOptionFavoriteMenuEpoxyModel(
    val menuType: ItemAction,
    val menuTitle: String,
    val isFavorite: Boolean,
    val isLoading: Boolean,
    val onCLick: (ItemAction) -> Unit
) : ViewBindingModel<ItemMoreOptionFavoriteMenuBinding>(R.layout.item_more_option_favorite_menu) {

    /**
     * Used when the novel is not a favorite: the row offers following, so a tap sends FAVORITE.
     */
    private fun showFollow(binding: ItemMoreOptionFavoriteMenuBinding) {
        binding.tvMenuTitle.text = binding.root.context.getString(R.string.follow_this_novel)
        binding.ivMenu.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_bell_normal_dark))
        binding.menuLayout.setOnClickListener { onCLick(ItemAction.FAVORITE) }
    }

    /**
     * Mirror of showFollow for a favorite novel: for example, isFavorite = true ends here with the
     * active bell icon, and a tap sends UNFAVORITE.
     */
    private fun showUnfollow(binding: ItemMoreOptionFavoriteMenuBinding) {
        binding.tvMenuTitle.text = binding.root.context.getString(R.string.unfollow_this_novel)
        binding.ivMenu.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_bell_active_dark
            )
        )
        binding.menuLayout.setOnClickListener { onCLick(ItemAction.UNFAVORITE) }
    }

    override fun ItemMoreOptionFavoriteMenuBinding.bind() {
        // While loading, the title and icon are hidden behind the placeholder; click listeners are
        // only assigned in the loaded branch.
        if (isLoading) {
            viewLoadingTitle.show()
            tvMenuTitle.hide()
            ivMenu.hide()
        } else {
            viewLoadingTitle.hide()
            tvMenuTitle.show()
            ivMenu.show()

            Timber.tag("TAG_BOOKMARK").d("isFav:$isFavorite")

            when (isFavorite) {
                true -> {
                    showUnfollow(this)
                }

                false -> {
                    showFollow(this)
                }
            }
        }
    }

}
