package searchhistory

import app.search.SearchHistoryItem

/**
 * Copies the five fields positionally, so their order must match SearchHistoryItem's constructor.
 */
internal fun SearchHistory.asExternalModel() = SearchHistoryItem(
    id,
    userId,type,
    keyword,updatedAt
)
