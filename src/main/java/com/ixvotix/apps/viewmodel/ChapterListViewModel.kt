/*
 * Serves a story's paged chapter list as LiveData, fed by a Flow from ChapterListRepository built
 * on the v20 API client. Callers set storyId and currentChapterId first and then call
 * getAllChapter, which reads both at call time, so a later change takes effect only on the next
 * call.
 */
package com.ixvotix.apps.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.chapter.NovelOfContentsItemDao
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.api2.ApiClient
import androidx.paging.PagingData
import app.chapters.ChapterListRepository
import novel.usecase.GetChapterVisitedByRangeUseCase

class ChapterListViewModel(
    private val getChapterVisitedByRange: GetChapterVisitedByRangeUseCase
) : ViewModel() {

    private val novelApi: AppApiClient = AppApiClient(ApiClient.defaultV20())
    private var chapterRepository : ChapterListRepository = ChapterListRepository(novelApi.novelService)

    private val chapterListLiveData: MutableLiveData<PagingData<NovelOfContentsItemDao>> = MutableLiveData()
    val eventGetAllChapter: LiveData<PagingData<NovelOfContentsItemDao>>
        get() = chapterListLiveData

    /**
     * Stays -1 until setStoryId runs; getAllChapter does not check it, so calling it first
     * requests with -1.
     */
    private var storyId: Int = -1
    private var currentChapterId : Int = 0

    fun setStoryId(storyId: Int) {
        this.storyId = storyId
    }

    fun setCurrentChapterId(currentChapterId: Int) {
        this.currentChapterId = currentChapterId
    }

    private var chapterListJob: Job? = null

    /**
     * Each call cancels the previous collection and starts a new one in viewModelScope, so only
     * the latest one writes to the LiveData.
     */
    fun getAllChapter() {
        chapterListJob?.cancel()
        // Launched in viewModelScope, so the collection also stops when the ViewModel is cleared.
        chapterListJob = chapterRepository.getChapterListByPage(storyId,currentChapterId,getChapterVisitedByRange)
            .onEach {
                // viewModelScope runs on the main dispatcher, so assigning value directly is
                // allowed here.
                chapterListLiveData.value = it
            }.launchIn(viewModelScope)

    }
}
