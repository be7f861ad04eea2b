/*
 * A store of ReadingPosition values, with lookup by novel id and upsert.
 */
package app.novel

import app.reading.ReadingPosition
import app.store.Store

interface NovelRepository : Store<ReadingPosition> {
    suspend fun findById(novelId: Int): Int
    suspend fun upsert(novel: ReadingPosition)
}
