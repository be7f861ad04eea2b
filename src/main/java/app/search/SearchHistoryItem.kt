/*
 * Room entity for one saved search keyword per user, tagged with a SearchType. The id is stored in
 * the historyId column, and the update time may be null.
 */
package app.search

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixvotix.apps.core.model.searchHistory.SearchType
import org.threeten.bp.OffsetDateTime

@Entity
data class SearchHistoryItem(
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "historyId") val id: Int,
        @ColumnInfo(name = "userId") val userId: Int,
        @ColumnInfo(name = "searchType") val type: SearchType,
        @ColumnInfo(name = "keyword") val keyword: String,
        @ColumnInfo(name = "updatedAt") val updatedAt: OffsetDateTime?
)
