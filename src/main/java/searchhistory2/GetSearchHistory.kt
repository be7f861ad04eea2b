/*
 * Passes the user id and limit straight to the repository and returns its search history flow;
 * this call does not suspend.
 */
package searchhistory2

import app.search.SearchHistoryItem
import search.SearchHistoryRepository
import kotlinx.coroutines.flow.Flow

class GetSearchHistory(
    private val searchHistoryRepository: SearchHistoryRepository
) {
    fun execute(userId: Int, limit: Int): Flow<List<SearchHistoryItem>> {
        return searchHistoryRepository.getSearchHistoryList(userId, limit)
    }
}
