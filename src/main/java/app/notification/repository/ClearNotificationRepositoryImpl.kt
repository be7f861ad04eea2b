/*
 * Clears a story's remote notification information through the DAO each time the returned cold
 * flow is collected.
 */
package app.notification.repository

import app.notification.dao.NovelRecommendNotificationDao
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class ClearNotificationRepositoryImpl(
    private val dbHelper: NovelRecommendNotificationDao
) : ClearNotificationRepository {
    override fun clearByStoryId(storyId: Int): Flow<Unit> = flow {
        try {
            dbHelper.clearRemoteInformationByStoryId(storyId)

        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still reaches the collector.
            throw e
        } catch (e: Exception) {
             Timber.d("ClearRecommendNotificationRepositoryImpl: ${e.localizedMessage ?: "An unexpected error occurred"}")
            // Other failures are logged and end the flow without emitting, so Unit signals success
            // only.
            return@flow
        }
        emit(Unit)
    }
}
