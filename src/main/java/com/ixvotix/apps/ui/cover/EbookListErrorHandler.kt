package com.ixvotix.apps.ui.cover

import com.ixvotix.apps.ui.ebookcover.EbookOrder
import timber.log.Timber

class EbookListErrorHandler(
    private val order: Int,
    private val model: NovelCoverContentViewModel
) {
    fun handle(error: Throwable) {
        // Without a chosen order, fall back to loading the chapter page
        if (order == EbookOrder.UNKNOWN_ORDER.position) {
            model.loadChapterPage(model.storyId, model.page)
            return
        }
        // Any other order only logs the error, and nothing is reloaded or rebuilt.
        Timber.tag("TAG_EBOOK").d("fetchEbookListFromDropDown error : $error")
    }
}
