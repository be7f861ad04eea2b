/*
 * Maps a novel list type to the query string sent for it; TOP reuses the novel-card value, and the
 * others use fixed strings.
 */
package com.ixvotix.apps.util

class NovelListTypeManager {
    enum class Type {
        TOP,
        LASTEST,
        USER
    }

    companion object {
        fun getNovelTypeQuery(type: Type): String {
            return when (type) {
                Type.TOP -> EventType.NovelCard.TOP.value
                Type.LASTEST -> "lastest"
                Type.USER -> "user"
            }
        }
    }
}
