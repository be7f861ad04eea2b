/*
 * Novel search result rows: a total-count header, a footer whose text is private to it, and a
 * novel entry.
 */
package app.search3

import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao

sealed class NovelListItem {

    data class SeparatorHeaderTotalSearchResultItem(val total: Int) : NovelListItem()
    data class SeparatorFooterSearchResultItem(private val text: String) : NovelListItem()
    data class NovelItem(val baseNovelPromoteListItemDao: BaseNovelPromoteListItemDao) : NovelListItem()

}
