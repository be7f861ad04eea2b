package app.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.story.RecentGiftEntity

/**
 * The gifts a user sent lately, kept on the device for the donation screen.
 */
@Dao
interface RecentGiftDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecentGift(recentGift: RecentGiftEntity)

    @Query("SELECT * FROM donation_recent_gift where user_id = :userId")
    suspend fun getAllRecentGiftByUserId(userId: Int): List<RecentGiftEntity>

    @Delete
    suspend fun deleteOldestRecentGift(recentGift: RecentGiftEntity)
}
