/*
 * Ebook search result rows: a total-count header, a footer whose text is private to it, and an
 * ebook entry.
 */
package app.search3

import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao

sealed class EbookListItem {

    data class SeparatorHeaderTotalSearchResultItem(val total: Int) : EbookListItem()
    data class SeparatorFooterSearchResultItem(private val text: String) : EbookListItem()
    data class EbookItem(val baseNovelPromoteListItemDao: BaseNovelPromoteListItemDao) : EbookListItem()

}
