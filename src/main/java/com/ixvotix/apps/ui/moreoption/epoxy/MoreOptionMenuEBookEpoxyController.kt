/*
 * Builds the more-options menu for a single e-book from flags fixed at construction. Share always
 * appears, while info and similar need state to contain "released". The PDF and EPUB entries
 * follow isPdf and isEpub, and delete follows isDownloaded. Delete-sample needs both a sample
 * e-book and a logged-in user. Each entry sends its ItemAction to onCLick, and since the flags are
 * vals, changing them means building a new controller.
 */
package com.ixvotix.apps.ui.moreoption.epoxy

import action.ItemAction
import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.ixvotix.apps.R
import moreoption.MoreOptionMenuEpoxyModel
import app.session.UserManager

class MoreOptionMenuEBookEpoxyController(
    val context: Context,
    val state: String,
    val isPdf: Boolean,
    val isEpub: Boolean,
    val isDownloaded: Boolean,
    val isEBookSampleType: Boolean,
    private val onCLick: ((ItemAction) -> Unit)
) : EpoxyController() {

    override fun buildModels() {
        MoreOptionMenuEpoxyModel(
            ItemAction.EBOOK_SHARE,
            context.getString(R.string.title_share_ebook),
            onCLick
        )
            .id("EBOOK_SHARE")
            .addTo(this)

        // This is a case-sensitive substring test, so "unreleased" also matches.
        MoreOptionMenuEpoxyModel(
            ItemAction.EBOOK_INFO,
            context.getString(R.string.e_book_info),
            onCLick
        )
            .id("EBOOK_INFO")
            .addIf(state.contains("released"), this)

        MoreOptionMenuEpoxyModel(
            ItemAction.EBOOK_SIMILAR,
            context.getString(R.string.e_book_similar),
            onCLick
        )
            .id("EBOOK_SIMILAR")
            .addIf(state.contains("released"), this)

        MoreOptionMenuEpoxyModel(
            ItemAction.IS_PDF,
            context.getString(R.string.e_book_pdf),
            onCLick
        )
            .id("IS_PDF")
            .addIf(isPdf, this)

        MoreOptionMenuEpoxyModel(
            ItemAction.IS_EPUB,
            context.getString(R.string.e_book_epub),
            onCLick
        )
            .id("IS_EPUB")
            .addIf(isEpub, this)

        MoreOptionMenuEpoxyModel(
            ItemAction.DELETE_EBOOK,
            context.getString(R.string.e_book_delete),
            onCLick
        )
            .id("DELETE_EBOOK")
            .addIf(isDownloaded, this)

        // Login state is read from the UserManager singleton each time models are built, not
        // passed in, so a rebuild after logout drops this entry.
        MoreOptionMenuEpoxyModel(
            ItemAction.DELETE_SAMPLE_EBOOK,
            context.getString(R.string.ebook_delete_sample),
            onCLick
        )
            .id("DELETE_SAMPLE_EBOOK")
            .addIf(isEBookSampleType && UserManager.getInstance().isLogin(), this)

    }

}
