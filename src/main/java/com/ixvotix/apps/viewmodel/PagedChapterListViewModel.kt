/*
 * Supplies a chapter-list screen with a story header and a paged chapter list for one story. The
 * header holder can be handed in from elsewhere; otherwise it is fetched on first request. The
 * paged list is built once, starts at the page holding currentChapterId and marks that chapter as
 * reading.
 */
package com.ixvotix.apps.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.ixvotix.apps.dao.ChapterItem
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.Story
import com.ixvotix.apps.data.api.ApiService
import com.ixvotix.apps.datasource.ChapterDataSource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PagedChapterListViewModel(val storyId: Int, val currentChapterId: Int = 0) : ViewModel() {

    private var storyHeaderLiveData: MutableLiveData<Story>? = null
    var chapterListLiveData: LiveData<PagedList<ChapterItem>>? = null

    fun setStoryHeaderLiveData(storyHeaderLiveData: MutableLiveData<Story>?) {
        this.storyHeaderLiveData = storyHeaderLiveData
    }

    /**
     * When no holder was handed in, this creates one and starts the request, and a failed request
     * leaves it empty. The holder returned is the one the callback fills.
     */
    fun getStoryHeaderLiveData(): MutableLiveData<Story> {
        if (storyHeaderLiveData == null) {
            storyHeaderLiveData = MutableLiveData()
            ApiService().getNovel(storyId, object : Callback<DDResponse<Story>> {
                override fun onResponse(call: Call<DDResponse<Story>>?, response: Response<DDResponse<Story>>?) {
                    storyHeaderLiveData?.value = response?.body()?.data
                }
                override fun onFailure(call: Call<DDResponse<Story>>?, t: Throwable) {}
            })
        }
        return storyHeaderLiveData ?: throw Exception("thread error ...")
    }

    fun getAllChapter(): LiveData<PagedList<ChapterItem>> {
        if (chapterListLiveData == null) {
            // Makes a factory for a given start page; each data source it creates gets a fresh
            // ApiService, the story id and that page.
            val factory = { page: Int ->
                object : DataSource.Factory<Int, ChapterItem>() {
                    override fun create(): DataSource<Int, ChapterItem> {
                        return ChapterDataSource(ApiService(), storyId, page)
                    }
                }
            }
            // config pager
            val config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(20)
                .setPrefetchDistance(20)
                .build()
            // page that holds the current chapter, 20 chapters per page
            val page = Math.floor(currentChapterId.toDouble() / 20).toInt() + 1
            // For example, currentChapterId 45 gives 45 / 20 = 2.25, floored to 2, plus 1, so page
            // 3, while id 0 gives page 1. The same page is both the factory's start page and the
            // initial load key.
            chapterListLiveData = LivePagedListBuilder(factory(page)
                // transform data
                .map {
                    // Each item gets a client state if it has none. Only the item whose id equals
                    // currentChapterId is marked reading, so with the default 0 no item matches
                    // unless one has id 0.
                    it.clientState = it.clientState ?: ChapterItem.ClientState(false)
                    it.clientState?.reading = it.id == currentChapterId
                    it
                },
                config)
                .setInitialLoadKey(page)
                .build()
        }
        return chapterListLiveData ?: throw AssertionError("Check your threads ...")
    }

}
