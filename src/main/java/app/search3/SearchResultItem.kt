/*
 * Search result rows: a total-count header, a footer whose text is private to it, and a collection
 * entry.
 */
package app.search3

import com.ixvotix.apps.data.model.collection.CollectionItemDao

sealed class SearchResultItem {

    data class SeparatorHeaderTotalSearchResultItem(val total: Int) : SearchResultItem()
    data class SeparatorFooterSearchResultItem(private val text: String) : SearchResultItem()
    data class CollectionItem(val item: CollectionItemDao) : SearchResultItem()

}
