/*
 * Builds the paged stream for the novel recommendation list. A Pager loads pages of 20 rows from
 * the DAO for the logged-in user, or user 0 when signed out. Each emitted page then drops rows
 * whose deletion time has passed and maps the rest to NotificationItem values.
 */
package com.ixvotix.apps.ui.notification.novelrecommend

import app.notification.dao.NovelRecommendNotificationDao
import app.session.UserManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map

class NovelRecommendPagingResource(val dbHelper: NovelRecommendNotificationDao) {
    fun execute(): Flow<PagingData<NotificationItem>> {
        // The clock is read once per execute call, so every page of this flow is filtered against
        // that same instant.
        val nowDateTime = Instant.now().atOffset(ZoneOffset.UTC)
        val pager = Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false)
        ) {
            // The login check runs inside the factory, so each new paging source picks the user
            // current at that moment.
            if (UserManager.getInstance().isLogin()) {
                dbHelper.getSuggestByPage(UserManager.getInstance().userId)
            } else {
                dbHelper.getSuggestByPage(userId = 0)
            }
        }
        return pager.flow.map { pagingData ->
            // Stories without a deletion date are always shown
            val result = pagingData.filter { story ->
                story.deletedAt?.let {
                    // With execute called at 10:00 UTC, a row deleted at 09:00 is dropped and one
                    // deleted at 11:00 is kept, even when the page is collected after 11:00.
                    nowDateTime.isBefore(it)
                } ?: true
            }
            result.map { story -> story.toNotificationViewItem() }
        }
    }
}
