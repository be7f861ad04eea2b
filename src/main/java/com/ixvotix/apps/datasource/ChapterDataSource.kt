/*
 * Pages a story's chapter list with PageKeyedDataSource, using integer page keys that start from
 * initKey. Each load reads saved reading progress for the story from the local database and
 * fetches one page from the chapter API. It then marks chapters that have progress as visited and
 * passes the list to the callback with the neighbour key.
 */
package com.ixvotix.apps.datasource

import androidx.paging.PageKeyedDataSource

import app.util.AppContextHolder
import com.ixvotix.apps.dao.ChapterItem
import com.ixvotix.apps.dao.ChapterList
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.ApiService
import com.ixvotix.apps.db.AppDatabase

class ChapterDataSource(
    val dataProvider: ApiService,
    val id: Int,
    var initKey: Int = 1
) :
    PageKeyedDataSource<Int, ChapterItem>() {

    private fun loadDataByPageKey(key: Int): MutableList<ChapterItem> {
        val db = AppDatabase.getAppDatabase(AppContextHolder.getInstance().context)
        val list = db.chapterProgressDao().findByStory(id)
        // Maps chapter id to progress; if a chapter has several rows, the last one wins.
        val markerRead = HashMap<Int, Float>()

        list.map {
            markerRead[it.chapterId] = it.progress
        }

        // execute() blocks the calling thread until the response arrives.
        val call = dataProvider.novelService.listChapter(id, key).execute()

        // A missing body or data leaves workDao null, so size becomes 0 and an empty list is
        // returned.
        val workDao = (call.body() as DDResponse<*>?)?.data as ChapterList?

        // Flag chapters that have saved reading progress as visited
        workDao?.let {
            it.chapterList?.map {
                it?.clientState?.visited = markerRead.contains(it.id)
            }
        }

        val size = workDao?.chapterList?.size ?: 0
        val result = ArrayList<ChapterItem>(size)

        // Copies the chapters in order; a null entry throws NullPointerException and aborts this
        // load.
        for (i in 0 until size) {
            workDao?.let {
                val storyItem = it.chapterList?.get(i)
                if (storyItem != null) {
                    result.add(storyItem)
                } else {
                    throw NullPointerException()
                }
            }
        }

        return result
    }


    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ChapterItem>
    ) {

        val work = loadDataByPageKey(initKey)
        // With initKey 1, the keys are 0 before and 2 after.
        callback.onResult(work, initKey - 1, initKey + 1)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ChapterItem>) {
        val work = loadDataByPageKey(params.key)
        // An empty page returns without calling the callback, so no later key is handed back to
        // Paging.
        if (work.isEmpty()) {
            return
        }
        callback.onResult(work, params.key + 1)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ChapterItem>) {
        // With initKey 3, earlier loads fetch pages 2 and 1, and key 0 stops here without calling
        // the callback.
        if (params.key < 1) {
            return
        }
        val work = loadDataByPageKey(params.key)
        callback.onResult(work, params.key - 1)
    }
}
