package searchhistory

import com.ixvotix.apps.core.model.searchHistory.SearchType
import org.threeten.bp.Instant as e_2
import org.threeten.bp.OffsetDateTime as k_2
import org.threeten.bp.ZoneOffset as r_2

/**
 * The updatedAt default is evaluated anew for each instance built without it.
 */
class SearchHistory (
    val id: Int = 0,
    val userId: Int = 0,
    val type: SearchType,
    val keyword: String = "",
    val updatedAt: k_2? = e_2.now().atOffset(r_2.UTC)
)
