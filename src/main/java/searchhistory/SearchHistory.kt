/*
 * Immutable search record. id and userId default to zero, and updatedAt defaults to the
 * construction instant in UTC.
 */
package searchhistory

import com.ixvotix.apps.core.model.searchHistory.SearchType
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

class SearchHistory (
    val id: Int = 0,
    val userId: Int = 0,
    val type: SearchType,
    val keyword: String = "",
    val updatedAt: OffsetDateTime? = Instant.now().atOffset(ZoneOffset.UTC)
)
