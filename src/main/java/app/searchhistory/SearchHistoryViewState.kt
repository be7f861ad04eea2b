/*
 * Immutable state holding the search history, trend and promote lists, each defaulting to empty.
 */
package app.searchhistory

import app.search.SearchHistoryItem
import com.ixvotix.apps.core.model.search.SearchHistoryPromoteItemDao
import com.ixvotix.apps.dao.RecommendTrendListDao

data class SearchHistoryViewState(
    val searchHistoryList: List<SearchHistoryItem> = emptyList(),
    val recommendTrendList: List<RecommendTrendListDao>? = emptyList(),
    val promoteList: List<SearchHistoryPromoteItemDao> = emptyList()
)
