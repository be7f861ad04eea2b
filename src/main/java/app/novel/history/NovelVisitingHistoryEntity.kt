/*
 * Immutable record of one visited novel chapter with story, owner, cover and visit time; ids
 * default to 0, texts and time to null.
 */
package app.novel.history

import org.threeten.bp.OffsetDateTime

data class NovelVisitingHistoryEntity(
    val uid: Int = 0,
    val storyId: Int = 0,
    val storyName: String? = null,
    val novelType: String? = null,
    val chapterId: Int = 0,
    val chapterName: String? = null,
    val ownerId: Int = 0,
    val ownerName: String? = null,
    val visitingTime: OffsetDateTime? = null,
    val imageCover: String? = null
)
