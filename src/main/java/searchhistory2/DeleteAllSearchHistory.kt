/*
 * Use case that clears every search history entry for one user through the repository.
 */
package searchhistory2

import search.SearchHistoryRepository

class DeleteAllSearchHistory(
    private val searchHistoryRepository: SearchHistoryRepository
) {
    suspend fun execute(userId: Int) {
        searchHistoryRepository.deleteSearchHistoryAll(userId)
    }
}
