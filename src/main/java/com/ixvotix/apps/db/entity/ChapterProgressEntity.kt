package com.ixvotix.apps.db.entity

/**
 * The reading progress saved for a story: the chapter and the scroll position reached in it.
 */
class ChapterProgressEntity {

    var uid: Int = 0

    var storyId: Int = 0

    var chapterId: Int = 0

    var progress: Float = 0f
}
