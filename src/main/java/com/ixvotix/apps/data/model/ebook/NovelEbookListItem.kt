/*
 * A mutable list item for a cover list holding an ebook collection and display settings.
 */
package com.ixvotix.apps.data.model.ebook

import app.binding.model.CoverListItem

import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao

class NovelEbookListItem : CoverListItem(140) {
    /**
     * It stays null until something assigns it.
     */
    var eBookList: List<EbookCollectionItemDao>? = null
    var isBookOrderVisible = true
    var seeMoreEbookSeriesDropDownType: List<String> = emptyList()
}
