/*
 * Deletes the final item of a user's search history list once the list reaches a size limit.
 */
package searchhistory2

import app.search.SearchHistoryItem
import search.SearchHistoryRepository

class DeleteLastSearchHistory(
    private val searchHistoryRepository: SearchHistoryRepository
) {
    suspend fun execute(userId: Int, list: List<SearchHistoryItem>, limitSize: Int) {
        // isNotEmpty stops last() from throwing when limitSize is zero or less; at limit 10, ten
        // items delete the last one, and nine delete none.
        if (list.isNotEmpty() && list.size >= limitSize) {
            val lastItem = list.last()
            return searchHistoryRepository.deleteSearchHistoryLastItem(
                userId,
                lastItem.id
            )
        }
    }
}
