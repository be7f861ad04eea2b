/*
 * Declares the queries Room runs on the notification table, always limited to one user. Each query
 * selects rows by a referrer and type, or by a list of types. Reads come back as a Flow holding
 * the first matching row or null, or as a PagingSource sorted newest created first. Writes are
 * suspend calls that mark rows read, delete them, or replace them on insert.
 */
package app.notification.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.notification2.NotificationRecord
import com.ixvotix.apps.core.model.notification.NotificationType
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.OffsetDateTime

/**
 * The notifications kept on the device, one per user, referrer and type.
 */
@Dao
interface NotificationDao {

    @Query("SELECT * FROM notification WHERE user_id = :userId AND referrer = :referrer AND type = :type LIMIT 1")
    fun getNotificationItemByType(userId: Int, referrer: String, type: NotificationType): Flow<NotificationRecord?>

    /**
     * types is expanded into one placeholder per element. An empty list matches no rows.
     */
    @Query("SELECT * FROM notification WHERE user_id = :userId AND type IN (:types) ORDER BY created_at DESC")
    fun getNotificationByMultipleTypePagingSource(userId: Int, types: List<NotificationType>): PagingSource<Int, NotificationRecord>

    /**
     * Matching no rows is not an error; the call simply changes nothing.
     */
    @Query("UPDATE notification SET readable = 1 WHERE user_id = :userId AND referrer = :referrer AND type = :type")
    suspend fun updateReadableItemByReferrer(userId: Int, referrer: String, type: NotificationType)

    @Query("DELETE FROM notification WHERE user_id = :userId AND referrer = :referrer AND type = :type")
    suspend fun deleteItemByReferrer(userId: Int, referrer: String, type: NotificationType)

    @Query("DELETE FROM notification WHERE user_id = :userId AND type IN (:types)")
    suspend fun deleteAllByListType(userId: Int, types: List<NotificationType>)

    /**
     * now is converted to text and compared with the stored expired_at text. A row with a NULL
     * expired_at never satisfies the comparison, so it stays.
     */
    @Query("DELETE FROM notification WHERE user_id = :userId AND type IN (:types) AND expired_at < :now")
    suspend fun deleteNotificationExpired(userId: Int, types: List<NotificationType>, now: OffsetDateTime)

    /**
     * A notification with the same user, referrer and type replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertNotification(record: NotificationRecord)
}
