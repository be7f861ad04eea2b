/*
 * Declares per-user search-history storage on top of Store. A Flow reads a limited list, and
 * suspend calls insert and delete entries.
 */
package app.data.search

import app.store.Store
import com.ixvotix.apps.core.model.searchHistory.SearchType
import kotlinx.coroutines.flow.Flow
import searchhistory.SearchHistory

interface SearchHistoryDao: Store<SearchHistory> {
    fun getSearchHistoryList(userId: Int, limit: Int): Flow<List<SearchHistory>>
    suspend fun insertAll(searchHistory: Array<SearchHistory>)
    suspend fun deleteAllByUserId(userId: Int)
    suspend fun deleteLastItem(userId: Int, lastId: Int)
    suspend fun deleteByItem(userId: Int, type: SearchType, keyword: String)
}
