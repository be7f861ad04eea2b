/*
 * Picks one of two chapter items by comparing their numeric ids, and a missing id settles the
 * result before any comparison is made.
 */
package app.common

import com.ixvotix.apps.data.model.chapter.ChapterCollectionItemDao

object ChapterItemComparator {
    fun min(
        first: ChapterCollectionItemDao,
        second: ChapterCollectionItemDao
    ): ChapterCollectionItemDao {
        // A null first id returns first here but second in max. Equal ids return second here and
        // first in max.
        val idA = first.id ?: return first
        return second.id?.let {
            if (idA < it) return first
            else return second
        } ?: run { return second }
    }

    fun max(
        first: ChapterCollectionItemDao,
        second: ChapterCollectionItemDao
    ): ChapterCollectionItemDao {
        val idA = first.id ?: return second
        return second.id?.let {
            if (idA < it) return second
            else return first
        } ?: run { return first }
    }
}
