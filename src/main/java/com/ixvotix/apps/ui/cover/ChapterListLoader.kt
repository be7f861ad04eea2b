/*
 * Looks up which chapters the reader has visited within the id range from a page's first to last
 * chapter, then passes them with the page's chapter list to the view model's createChapter, so
 * both branches build the list the same way.
 */
package com.ixvotix.apps.ui.cover

import analytics2.toUserId
import app.session.UserManager
import com.ixvotix.apps.data.model.chapter.ChapterCollectionItemDao
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao

class ChapterListLoader(
    private val model: NovelCoverContentViewModel,
    private val novelId: Int,
    private val firstChapter: ChapterCollectionItemDao,
    private val lastChapter: ChapterCollectionItemDao,
    private val page: PageInfoCollectionItemDao<ChapterCollectionItemDao>
) {
    suspend fun load() {
        // Visited chapters come from the local tracker until migration is done, otherwise from the server
        if (model.migrationRequired) {
            // A chapter with a null id gives 0 as its range bound, in both branches.
            val localVisited = model.lazyTracker
                .getVisitedChapterIdListByRange(novelId, firstChapter.id ?: 0, lastChapter.id ?: 0)
            model.createChapter(localVisited, page.list)
        } else {
            // The user id comes from the current login state through toUserId.
            val visited = model.getChapterVisitedByRange.execute(
                UserManager.getInstance().isLogin().toUserId(),
                novelId,
                firstChapter.id ?: 0,
                lastChapter.id ?: 0
            )
            model.createChapter(visited, page.list)
        }
    }
}
