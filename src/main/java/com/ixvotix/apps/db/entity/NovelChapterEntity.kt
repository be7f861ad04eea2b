package com.ixvotix.apps.db.entity

/**
 * A chapter downloaded with a pack for offline reading; info holds the chapter as JSON.
 */
class NovelChapterEntity {

    var uid: Int = 0

    var storyId: Int = 0

    var chapterId: Int = 0

    var packId: Int? = null

    var info: String? = null

    var title: String? = null

    var updateAt: String? = null
}
