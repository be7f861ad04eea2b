/*
 * Turns a story that arrives as JSON in the work input into a Story row and inserts it into the
 * recommend-notification database for the logged-in user. doWork reads three input keys, parses
 * the JSON with Gson into NovelCollectionDao and passes it, together with the URL and dynamic
 * link, to buildRecommendEntity. That method flattens the nested category, state, thumbnail,
 * engagement, recommend and analytics fields into flat columns. Nothing is inserted when the user
 * is logged out, and any exception is only logged, so the worker reports success in every case.
 */
package com.ixvotix.apps.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.session.UserManager
import app.story.Story
import analytics2.toAliasString
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.db.NovelRecommendNotificationDatabase
import com.google.gson.Gson
import com.ixvotix.apps.db.converter.DateTimeTypeConverters
import org.threeten.bp.OffsetDateTime
import timber.log.Timber

class InsertNotificationRecommendDatabaseWorker(
    appContext: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(appContext, workerParams) {

    private val context = appContext

    override suspend fun doWork(): Result {
        // Left nullable; a missing or unparsable payload ends in an exception that the catch below
        // only logs.
        val novelModel = inputData.getString("com.ixvotix.apps.EXTRA_DATA")
        val url = inputData.getString("com.ixvotix.apps.EXTRA_URL") ?: ""
        val dynamicLink =
            inputData.getString("com.ixvotix.apps.EXTRA_DYNAMIC_LINK") ?: ""
        try {
            // The id is read and logged before the login check, so the log line appears even when
            // nothing is inserted.
            val userId = UserManager.getInstance().getUserId()
            Timber.tag("TAG_NOTIFICATION").d("Insert Recommend To UserId: $userId")
            if (UserManager.getInstance().isLogin()) {
                val story = Gson().fromJson(
                    novelModel,
                    NovelCollectionDao::class.java
                )
                val recommendDao = buildRecommendEntity(
                    userId = userId,
                    story = story,
                    url,
                    dynamicLink = dynamicLink
                )

                NovelRecommendNotificationDatabase.getInstance(context)
                    .novelNotificationDao()
                    .insert(recommendDao)
            }
        } catch (e: Exception) {
            // Swallowing the exception means a failed parse or insert still falls through to
            // success, so WorkManager never retries this work.
            Timber.tag("TAG_NOTIFICATION").d("Insert Recommend Exception: $e")
        }
        return Result.success()
    }

    /**
     * Copies fields one by one from the parsed payload into a new Story; only the recommend,
     * analytics and tags fields are read null-safely.
     */
    private fun buildRecommendEntity(
        userId: Int,
        story: NovelCollectionDao,
        url: String,
        dynamicLink: String,
    ): Story {
        return Story().apply {
            this.userId = userId
            this.url = url
            this.dynamicLink = dynamicLink
            this.storyId = story.id
            // receivedAt is the device clock when the worker runs, while the created, updated and
            // deleted times come from the payload strings.
            this.receivedAt = OffsetDateTime.now()
            this.createdAt = DateTimeTypeConverters.toOffsetDateTime(story.createdAt)
            this.updatedAt = DateTimeTypeConverters.toOffsetDateTime(story.updatedAt)
            this.deletedAt = DateTimeTypeConverters.toOffsetDateTime(story.deletedAt)

            this.title = story.title
            this.type = story.type
            this.description = story.description
            this.totalChapter = story.totalChapter

            this.categoryMain = story.category.main
            this.categorySub = story.category.sub
            this.categoryMainTitle = story.category.mainTitle
            this.categorySubTitle = story.category.subTitle

            this.stateEnd = story.state.end
            this.statePublished = story.state.published

            // joinToString uses its default ", " separator, so tags ["a", "b"] become "a, b", and
            // null tags become "".
            this.tags = story.tags?.joinToString() ?: ""
            this.firstOwnersAlias = story.owners.toAliasString()

            this.thumbnailNormal = story.thumbnail.normal
            this.thumbnailLandscape = story.thumbnail.landscape

            this.engagementViewMonth = story.engagement.view.month
            this.engagementViewOverall = story.engagement.view.overall
            // The monthly comment count is taken from comment.primary, not from a month field.
            this.engagementCommentMonth = story.engagement.comment.primary
            this.engagementCommentOverall = story.engagement.comment.overall

            // Absent recommend or analytics blocks are stored as "" rather than null.
            this.recommendType = story.recommend?.type ?: ""
            this.recommendTitle = story.recommend?.title ?: ""

            this.analyticsName = story.analytics?.name ?: ""
            this.analyticsTypeCard = story.analytics?.parameters?.typeCard ?: ""
            this.analyticsAlgo = story.analytics?.parameters?.algo ?: ""
            this.analyticsPage = story.analytics?.parameters?.page ?: ""
            this.analyticsSection = story.analytics?.parameters?.section ?: ""
        }
    }
}
