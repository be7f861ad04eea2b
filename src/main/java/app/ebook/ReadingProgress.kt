package app.ebook

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

/**
 * Separate single-column indexes on userId and ebookId. Lookups by either column alone can use an
 * index.
 */
@Entity(indices = [(Index("userId")),(Index("ebookId"))])
class ReadingProgress(
        @PrimaryKey(autoGenerate = true) val id: Int  = 0,
        val userId: Int,
        val ebookId: Int,
        val ebookType: EbookType,
        val currentPage: Int = 1,
        val totalPage: Int = 1,
        val updateAt: OffsetDateTime? = Instant.now().atOffset(ZoneOffset.UTC)
)
