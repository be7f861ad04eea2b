package com.ixvotix.apps.data.model.notification

/**
 * Mutable holder with a no-arg constructor; fields start as null, 0 or false until assigned.
 */
class NotificationFavoriteItem() {
    var storyID: Int = 0
    var title: String? = null
    var writer: String? = null
    var type: String? = null
    var thumb: String? = null
    var isEnd: Boolean = false
    var update: String?= null
    var cateMain: String? = null
    var cateSub: String? = null
    var updatedTitle: String? = null
    var updatedChapter: Int = 0
    var chapter: String? = null
    // Read from type on each access, so it follows a type set after construction
    val isShort: Boolean get() = type != null && type.equals("story_short")
}
