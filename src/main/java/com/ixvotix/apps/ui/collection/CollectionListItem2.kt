/*
 * Row types for a collection list: either a card wrapping one collection, or a separator carrying
 * a total and the list filter.
 */
package com.ixvotix.apps.ui.collection

import app.novel3.NovelListType
import com.ixvotix.apps.data.model.collection.CollectionItemDao

sealed class CollectionListItem2 {

    data class CollectionItem(val collectionItem: CollectionItemDao) : CollectionListItem2()
    data class SeparatorCollection(
        val totalCollection: Int,
        val filterType: NovelListType
    ) : CollectionListItem2()

}
