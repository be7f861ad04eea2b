/*
 * Passes one user's search-history requests to SearchHistoryDao, one DAO call per method, and
 * turns stored rows into SearchHistoryItem values for the screen.
 */
package search

import app.data.search.SearchHistoryDao
import app.search.SearchHistoryItem
import com.ixvotix.apps.core.model.searchHistory.SearchType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import searchhistory.SearchHistory

/**
 * The search history of the search screen, kept in SearchDatabase.
 */
class SearchHistoryRepository(private val searchHistoryDao: SearchHistoryDao) {

    suspend fun insertSearchHistory(userId: Int, type: SearchType, keyword: String) =
        searchHistoryDao.insert(SearchHistory(userId = userId, type = type, keyword = keyword))

    /**
     * Each list the DAO flow emits, capped at limit by the DAO query, is copied field by field
     * into SearchHistoryItem values, so the screen gets a new list whenever that flow emits.
     */
    fun getSearchHistoryList(userId: Int, limit: Int): Flow<List<SearchHistoryItem>> =
        searchHistoryDao.getSearchHistoryList(userId, limit).map { list ->
            list.map { SearchHistoryItem(it.id, it.userId, it.type, it.keyword, it.updatedAt) }
        }

    suspend fun deleteSearchHistoryByItem(userId: Int, type: SearchType, keyword: String) =
        searchHistoryDao.deleteByItem(userId, type, keyword)

    /**
     * lastId goes to the DAO unchanged; the DAO query decides which row it removes.
     */
    suspend fun deleteSearchHistoryLastItem(userId: Int, lastId: Int) =
        searchHistoryDao.deleteLastItem(userId, lastId)

    suspend fun deleteSearchHistoryAll(userId: Int) = searchHistoryDao.deleteAllByUserId(userId)
}
