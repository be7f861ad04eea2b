package app.reading2

import o00.e_2
import o00.k_2
import o00.r_2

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
    val updatedAt: k_2? = e_2.now().atOffset(r_2.O),
)
