package searchhistory

import com.ixvotix.apps.core.model.searchHistory.SearchType
import o00.e_2
import o00.k_2
import o00.r_2

/**
 * The updatedAt default is evaluated anew for each instance built without it.
 */
class SearchHistory (
    val id: Int = 0,
    val userId: Int = 0,
    val type: SearchType,
    val keyword: String = "",
    val updatedAt: k_2? = e_2.now().atOffset(r_2.O)
)
