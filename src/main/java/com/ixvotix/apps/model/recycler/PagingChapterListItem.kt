/*
 * Passes 22 to BasePagingItem and holds a page with chapter bounds defaulting to 0 and 20.
 */
package com.ixvotix.apps.model.recycler

class PagingChapterListItem : BasePagingItem(22) {
    var page: Int = 0
    var lastChapterPage: Int = 20
    var firstChapterPage: Int = 0
}
