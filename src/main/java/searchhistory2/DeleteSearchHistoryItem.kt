/*
 * Asks the repository to delete a user's search history entry identified by search type and
 * keyword rather than by id.
 */
package searchhistory2

import search.SearchHistoryRepository
import com.ixvotix.apps.core.model.searchHistory.SearchType

class DeleteSearchHistoryItem(
    private val searchHistoryRepository: SearchHistoryRepository
) {
    suspend fun execute(
        userId: Int,
        type: SearchType,
        keyword: String,
    ) {
        searchHistoryRepository.deleteSearchHistoryByItem(userId, type, keyword)
    }
}
