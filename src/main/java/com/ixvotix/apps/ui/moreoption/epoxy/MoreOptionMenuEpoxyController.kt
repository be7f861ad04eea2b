/*
 * Builds the more-options menu for a novel: a header with the title, then entries chosen by
 * moreOptionType. FAVORITE_TYPE gets the follow toggle, save-to-collection and similar-novels.
 * Every other type also adds details, share and an optional delete-notification entry after those.
 * The toggle comes from addFavoriteMenu, which reads isFavorite and isLoadingFavorite. These and
 * the other flags are vars, so a caller can change them and have Epoxy rebuild to refresh the
 * sheet. All entries report through the shared onCLick callback.
 */
package com.ixvotix.apps.ui.moreoption.epoxy

import action.ItemAction
import action.ItemType
import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.ixvotix.apps.R
import moreoption.MoreOptionFavoriteMenuEpoxyModel
import moreoption.MoreOptionHeaderEpoxyModel
import moreoption.MoreOptionMenuEpoxyModel

class MoreOptionMenuEpoxyController(
    val context: Context,
    val novelTitle: String,
    var isFavorite: Boolean,
    var isLoadingFavorite: Boolean,
    var isOwnerNovel: Boolean,
    var isShowDelete: Boolean,
    private var moreOptionType: ItemType,
    private val onCLick: ((ItemAction) -> Unit)
) : EpoxyController() {
    /**
     * Adds the unfollow entry when isFavorite is true and the follow entry otherwise, and neither
     * when isOwnerNovel is true. The boolean argument after the label repeats isFavorite, and
     * isLoadingFavorite is passed through unchanged.
     */
    private fun addFavoriteMenu() {
        when (isFavorite) {
            // The distinct ids UNFAVORITE and FAVORITE make Epoxy treat a toggle as replacing one
            // model with another rather than updating it in place.
            true ->
                MoreOptionFavoriteMenuEpoxyModel(
                    ItemAction.UNFAVORITE,
                    context.getString(R.string.unfollow_this_novel),
                    true,
                    isLoadingFavorite,
                    onCLick
                )
                    .id("UNFAVORITE")
                    .addIf(!isOwnerNovel, this)
            false ->
                MoreOptionFavoriteMenuEpoxyModel(
                    ItemAction.FAVORITE,
                    context.getString(R.string.follow_this_novel),
                    false,
                    isLoadingFavorite,
                    onCLick
                )
                    .id("FAVORITE")
                    .addIf(!isOwnerNovel, this)
        }
    }

    override fun buildModels() {
        MoreOptionHeaderEpoxyModel(novelTitle)
            .id("HEADER")
            .addTo(this)

        // Both branches start with the same follow toggle, collection and similar entries under
        // the same ids; only the else branch adds the rest.
        when (moreOptionType) {
            ItemType.FAVORITE_TYPE -> {
                addFavoriteMenu()

                MoreOptionMenuEpoxyModel(
                    ItemAction.ADD_TO_COLLECTION,
                    context.getString(R.string.save_to_collection),
                    onCLick
                )
                    .id("ADD_TO_COLLECTION")
                    .addTo(this)

                MoreOptionMenuEpoxyModel(
                    ItemAction.SIMILAR_NOVEL,
                    context.getString(R.string.see_more_similar_novels),
                    onCLick
                )
                    .id("SIMILAR_NOVEL")
                    .addTo(this)
            }
            else -> {
                addFavoriteMenu()

                MoreOptionMenuEpoxyModel(
                    ItemAction.ADD_TO_COLLECTION,
                    context.getString(R.string.save_to_collection),
                    onCLick
                )
                    .id("ADD_TO_COLLECTION")
                    .addTo(this)

                MoreOptionMenuEpoxyModel(
                    ItemAction.SIMILAR_NOVEL,
                    context.getString(R.string.see_more_similar_novels),
                    onCLick
                )
                    .id("SIMILAR_NOVEL")
                    .addTo(this)

                MoreOptionMenuEpoxyModel(
                    ItemAction.NOVEL_DETAIL,
                    context.getString(R.string.see_details_of_this_novel),
                    onCLick
                )
                    .id("NOVEL_DETAIL")
                    .addTo(this)

                MoreOptionMenuEpoxyModel(
                    ItemAction.SHARE,
                    context.getString(R.string.share),
                    onCLick
                )
                    .id("SHARE")
                    .addTo(this)

                // Shown only when isShowDelete is set, and only for types other than
                // FAVORITE_TYPE.
                MoreOptionMenuEpoxyModel(
                    ItemAction.DELETE_RECOMMEND_NOTI,
                    context.getString(R.string.delete_notification_recommend_novel),
                    onCLick
                )
                    .id("DELETE_RECOMMEND_NOTI")
                    .addIf(isShowDelete, this)
            }

        }
    }

}
