/*
 * Room entity holding one row per user and ebook pair, with that ebook's file extension and a UTC
 * update time that defaults to now.
 */
package app.ebook

import androidx.room.Entity
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

@Entity(primaryKeys = ["userId", "ebookId"])
class EbookFile(
        val userId: Int,
        val ebookId: Int,
        val extension: EbookExtension,
        val updateAt: OffsetDateTime? = Instant.now().atOffset(ZoneOffset.UTC)
)
