/*
 * Contract for clearing stored notification data for one story as a Flow.
 */
package app.notification.repository

import kotlinx.coroutines.flow.Flow

interface ClearNotificationRepository {
    fun clearByStoryId(storyId: Int): Flow<Unit>
}
