/*
 * Gives a screen the stored chapter list of one downloaded story for a user, read from
 * NovelDownloadChapterRepository as LiveData.
 */
package com.ixvotix.apps.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.ixvotix.apps.data.repository.download.NovelDownloadChapterRepository
import com.ixvotix.apps.db.entity.NovelChapterEntity
import timber.log.Timber

class NovelDownloadChapterViewModel(application: Application) : AndroidViewModel(application) {

    private var _novelDownloadChapterList: LiveData<List<NovelChapterEntity>>? = null
    /**
     * A different id asks the repository for a new chapter list for userId and that id. Set userId
     * first, because the query uses whatever userId holds at that moment. Setting the same id,
     * including the starting 0, does nothing.
     */
    var storyId: Int = 0
        set(value) {
            Timber.d("Value  : $value")
            if (value != field) {
                field = value
                Timber.d("StoryId : $value")
                _novelDownloadChapterList = novelDownloadChapterRepository
                        .getNovelChapterListLiveData(userId, value)
            }
        }

    var userId: Int = 0

    private var novelDownloadChapterRepository: NovelDownloadChapterRepository
            = NovelDownloadChapterRepository(application)

    /**
     * Builds a fresh query from the given ids and leaves the userId and storyId properties
     * untouched.
     */
    fun getNovelDownloadChapterListLiveData(userId: Int, storyId: Int): LiveData<List<NovelChapterEntity>> {
        return novelDownloadChapterRepository.getNovelChapterListLiveData(userId, storyId)
    }
}
