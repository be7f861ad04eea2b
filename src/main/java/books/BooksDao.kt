package books

import androidx.room.Dao

/**
 * The DAO of the EPUB book store (EPubBookDatabase). The reader keeps no query on it yet.
 */
@Dao
interface BooksDao
