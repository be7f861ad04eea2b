/*
 * Gives observable access to the locally stored chapters of one story through the NovelDao of the
 * shared NovelDatabase.
 */
package com.ixvotix.apps.data.repository.download

import android.app.Application

import androidx.lifecycle.LiveData

import com.ixvotix.apps.db.NovelDatabase
import com.ixvotix.apps.db.dao.NovelDao
import com.ixvotix.apps.db.entity.NovelChapterEntity

class NovelDownloadChapterRepository constructor(application: Application) {

    var db: NovelDao = NovelDatabase.getAppDatabase(application).novelDao()

    /**
     * Results are filtered by both userId and storyId, which are passed straight to the DAO query.
     */
    fun getNovelChapterListLiveData(userId: Int, storyId: Int): LiveData<List<NovelChapterEntity>> {
        return db.getNovelChapterByStoryId(userId, storyId)
    }
}
