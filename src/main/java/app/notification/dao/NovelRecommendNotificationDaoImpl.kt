/*
 * Implements the recommendation contract by passing each call to the DAO that
 * NovelRecommendNotificationDatabase provides, with no logic of its own.
 */
package app.notification.dao

import com.ixvotix.apps.db.NovelRecommendNotificationDatabase

class NovelRecommendNotificationDaoImpl(
    private val novelRecommendNotificationDatabase: NovelRecommendNotificationDatabase
) : NovelRecommendNotificationDao {

    override suspend fun getCount(userId : Int) = novelRecommendNotificationDatabase.novelNotificationDao().getCount(userId)

    /**
     * Only the story id is passed here, with no user id.
     */
    override suspend fun clearRemoteInformationByStoryId(storyId : Int) = novelRecommendNotificationDatabase.novelNotificationDao().deleteByStoryId(storyId)

    override fun getSuggestByPage(userId: Int) = novelRecommendNotificationDatabase.novelNotificationDao().getPagedList(userId)
}
