/*
 * Pages a Room query by limit and offset, and subclasses turn cursor rows into values through
 * convertRows. The first load counts the rows and reads a page in one transaction, then caches the
 * count in itemCount for every later load. An observer on the given tables invalidates the source
 * when any of them changes. Each later page checks for invalidation after its read, so a stale
 * page returns INVALID instead of data.
 */
package app.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.queryDispatcher
import androidx.room.withTransaction
import androidx.room.paging.util.INVALID
import androidx.room.paging.util.ThreadSafeInvalidationObserver
import androidx.room.paging.util.getClippedRefreshKey
import androidx.room.paging.util.queryDatabase
import androidx.room.paging.util.queryItemCount
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.withContext

abstract class LimitOffsetPagingSource<Value: Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Value>() {

    /**
     * The observer is registered on the first load; any write to a listed table then calls
     * invalidate, and Paging creates a new source.
     */
    private val invalidationObserver =
        ThreadSafeInvalidationObserver(tables) {
            invalidate()
        }

    // itemCount shared across threads; -1 means the count has not been queried yet.
    internal val itemCount = AtomicInteger(-1)

    private suspend fun initialLoad(params: LoadParams<Int>): LoadResult<Int, Value> {
        // The count and the first page share one transaction, so the count matches the rows that
        // were read; queryDatabase uses it to work out the placeholders around the page.
        return db.withTransaction {
            val count = queryItemCount(sourceQuery, db)
            itemCount.set(count)
            queryDatabase(
                params,
                sourceQuery,
                db,
                itemCount = count,
                convertRows = ::convertRows
            )
        }
    }

    private suspend fun queryPage(
        params: LoadParams<Int>,
        tempCount: Int
    ): LoadResult<Int, Value> {
        // Later pages run outside a transaction and rely on the count cached by the first load.
        return queryDatabase(
            params,
            sourceQuery,
            db,
            itemCount = tempCount,
            convertRows = ::convertRows
        ).also {
            // Refreshing versions runs the invalidation callbacks at once, so a write that landed
            // during the read is seen here and the page is dropped as INVALID.
            db.invalidationTracker.refreshVersionsSync()
            if (invalid) {
                @Suppress("UNCHECKED_CAST")
                return INVALID as LoadResult.Invalid<Int, Value>
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? {
        return getClippedRefreshKey(state)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        return withContext(db.queryDispatcher) {
            invalidationObserver.registerIfNecessary(db)

            // A value of -1 selects initialLoad; any other value is a count already cached by an
            // earlier load.
            itemCount.get().let { tempCount ->
                when (tempCount) {
                    -1 -> {
                        initialLoad(params)
                    }
                    else -> {
                        queryPage(
                            params,
                            tempCount,
                        )
                    }
                }
            }
        }
    }

    /**
     * Called from queryDatabase to turn the cursor rows of one page into values.
     */
    protected abstract fun convertRows(cursor: Cursor): List<Value>

    /**
     * Lets Paging jump straight to a distant position by key, without loading every page in
     * between.
     */
    override val jumpingSupported: Boolean
        get() = true
}
