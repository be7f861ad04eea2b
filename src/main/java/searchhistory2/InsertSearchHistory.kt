/*
 * Records a user's search by passing its type and keyword to the repository's insert, with no
 * checks or changes beforehand.
 */
package searchhistory2

import search.SearchHistoryRepository
import com.ixvotix.apps.core.model.searchHistory.SearchType

class InsertSearchHistory(
    private val searchHistoryRepository: SearchHistoryRepository
) {
    suspend fun execute(
        userId: Int,
        type: SearchType,
        keyword: String,
    ) {
        return searchHistoryRepository.insertSearchHistory(userId, type, keyword)
    }
}
