/*
 * Tabs of the search history screen, each with a title string resource and a flag for a delete-all
 * action.
 */
package app.searchhistory

import androidx.annotation.StringRes
import com.ixvotix.apps.R

enum class SearchHistoryTab(
    @param:StringRes val titleRes: Int,
    val hasDeleteAll: Boolean
) {
    /**
     * SEARCH_HISTORY is the only tab with hasDeleteAll set to true.
     */
    SEARCH_HISTORY(
        titleRes = R.string.search_history,
        hasDeleteAll = true
    ),

    RECOMMEND_TREND(
        titleRes = R.string.novel_recommend_trend,
        hasDeleteAll = false
    ),

    PROMOTE_CUSTOM(
        titleRes = 0,
        hasDeleteAll = false
    )
}
