package app.database.dao

import androidx.room.Dao

/**
 * A DAO with no queries.
 */
@Dao
interface EmptyDao
