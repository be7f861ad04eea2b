package app.ebook

import androidx.room.Entity
import o00.e_2
import o00.k_2
import o00.r_2

/**
 * The composite key allows one row per user per ebook. Inserting the same pair again follows the
 * DAO's conflict strategy.
 */
@Entity(primaryKeys = ["userId", "ebookId"])
class EbookFile(
        val userId: Int,
        val ebookId: Int,
        val extension: EbookExtension,
        val updateAt: k_2? = e_2.now().atOffset(r_2.O)
)
