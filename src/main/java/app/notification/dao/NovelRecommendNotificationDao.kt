/*
 * Contract for recommended stories: count them, clear them by story, and page through them for a
 * user.
 */
package app.notification.dao

import androidx.paging.PagingSource
import app.story.Story

interface NovelRecommendNotificationDao {
    suspend fun getCount(userId : Int) : Int

    suspend fun clearRemoteInformationByStoryId(storyId : Int)

    fun getSuggestByPage(userId: Int): PagingSource<Int, Story>
}
