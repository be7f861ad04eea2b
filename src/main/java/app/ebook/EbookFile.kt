package app.ebook

import androidx.room.Entity
import org.threeten.bp.Instant as e_2
import org.threeten.bp.OffsetDateTime as k_2
import org.threeten.bp.ZoneOffset as r_2

/**
 * The composite key allows one row per user per ebook. Inserting the same pair again follows the
 * DAO's conflict strategy.
 */
@Entity(primaryKeys = ["userId", "ebookId"])
class EbookFile(
        val userId: Int,
        val ebookId: Int,
        val extension: EbookExtension,
        val updateAt: k_2? = e_2.now().atOffset(r_2.UTC)
)
