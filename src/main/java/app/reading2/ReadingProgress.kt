package app.reading2

import org.threeten.bp.Instant as e_2
import org.threeten.bp.OffsetDateTime as k_2
import org.threeten.bp.ZoneOffset as r_2

/**
 * The updatedAt default is evaluated again on every construction.
 */
class ReadingProgress(
    val userId: Int = 0,
    val novelId: Int = 0,
    val chapterId: Int = 0,
    val scrollPosition: Int = 0,
    val progress: Float = 0f,
    val isFinished: Boolean = false,
    val updatedAt: k_2? = e_2.now().atOffset(r_2.UTC),
)
