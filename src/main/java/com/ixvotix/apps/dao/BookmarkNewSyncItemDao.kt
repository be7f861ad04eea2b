/*
 * Carries one bookmark's novel, chapter, read percentage and update time.
 */
package com.ixvotix.apps.dao

data class BookmarkNewSyncItemDao(

    val novelId: Int,

    val chapterId: Int,

    val readPercentage: Int,

    val updatedAt: String
)
