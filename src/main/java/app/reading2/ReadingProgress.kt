/*
 * Holds one user's place in a novel chapter. updatedAt defaults to the current moment in UTC when
 * the instance is created.
 */
package app.reading2

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

class ReadingProgress(
    val userId: Int = 0,
    val novelId: Int = 0,
    val chapterId: Int = 0,
    val scrollPosition: Int = 0,
    val progress: Float = 0f,
    val isFinished: Boolean = false,
    val updatedAt: OffsetDateTime? = Instant.now().atOffset(ZoneOffset.UTC),
)
