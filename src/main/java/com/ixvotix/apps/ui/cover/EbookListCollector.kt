/*
 * Routes a loaded ebook list by order: an unknown order posts it to the dropdown event, otherwise
 * the ebook section is built.
 */
package com.ixvotix.apps.ui.cover

import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.ui.ebookcover.EbookOrder

class EbookListCollector(
    private val order: Int,
    private val model: NovelCoverContentViewModel
) {
    fun collect(list: List<EbookCollectionItemDao>) {
        if (order == EbookOrder.UNKNOWN_ORDER.position) {
            model.ebookDropDownEvent.postValue(list)
            return
        }
        // Expands only when ordered by book with two or more items; a single item stays collapsed.
        val shouldExpand = order == EbookOrder.ORDER_BY_BOOK.position && list.size > 1
        model.buildEbookSection(list, shouldExpand)
    }
}
