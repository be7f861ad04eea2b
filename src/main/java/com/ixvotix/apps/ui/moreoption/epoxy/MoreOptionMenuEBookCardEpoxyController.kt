/*
 * Builds the more-options sheet for an e-book card: a title header and a share entry, plus a
 * similar-books entry only when state contains "released". Both menu entries send their ItemAction
 * through the same onCLick callback.
 */
package com.ixvotix.apps.ui.moreoption.epoxy

import action.ItemAction
import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.ixvotix.apps.R
import moreoption.MoreOptionHeaderEpoxyModel
import moreoption.MoreOptionMenuEpoxyModel

class MoreOptionMenuEBookCardEpoxyController(
    val context: Context,
    val novelTitle: String,
    val state: String,
    private val onCLick: ((ItemAction) -> Unit)
) : EpoxyController() {
    override fun buildModels() {
        MoreOptionHeaderEpoxyModel(novelTitle)
            .id("HEADER")
            .addTo(this)

        MoreOptionMenuEpoxyModel(
            ItemAction.EBOOK_SERIES_SHARE,
            context.getString(R.string.title_share_ebook),
            onCLick
        )
            .id("EBOOK_SERIES_SHARE")
            .addTo(this)

        // The check is a case-sensitive substring test, so "Released" hides this entry while
        // "unreleased" shows it.
        MoreOptionMenuEpoxyModel(
            ItemAction.EBOOK_SERIES_SIMILAR,
            context.getString(R.string.e_book_similar),
            onCLick
        )
            .id("EBOOK_SERIES_SIMILAR")
            .addIf(state.contains("released"), this)
    }

}
