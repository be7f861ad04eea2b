/*
 * Creates, removes and checks reader bookmarks through the Bookmark singleton, storing story and
 * chapter as JSON strings built from DAO objects. Both create and remove set the
 * change_bookmark_reader flag in the dek_d_config preferences. When the user is logged in and
 * bookmark sync is on, remove also sends the deleted item to the server. On failure or no
 * connection that item's JSON is kept under deleted_bookmark, and success clears that key.
 */
package com.ixvotix.apps.libraries.support

import android.content.Context
import android.util.Log
import com.ixvotix.DDAL.callbacker.CallbackerJSON
import app.util.AppContextHolder
import app.util.JsonWrapper
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.dao.BookmarkSyncItemDao
import com.ixvotix.apps.dao.BookmarkSyncListDao
import com.ixvotix.apps.dao.ChapterItemDao
import com.ixvotix.apps.dao.NovelHeaderDao
import app.ui.DateUtils
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.model.APINovel
import com.ixvotix.apps.model.Bookmark
import com.google.gson.Gson
import timber.log.Timber

object BookmarkCompat {
    /**
     * The timestamp comes from DateUtils.numericNow at call time. The result is whatever
     * Bookmark.create reports, and the change flag is set even when that result is false.
     */
    fun create(
        storyId: Int, chapterId: Int, storyTitle: String, chapterTitle: String, thumbnail : String = "",
        position: Float, isSynced: Boolean = false
    ): Boolean {
        val storyJson = storyJsonCompat(storyId, storyTitle, thumbnail)
        val chapterJson = chapterJsonCompat(chapterId, chapterTitle)

        val result = Bookmark.getInstance().create(
            storyId, chapterId, storyJson, chapterJson, DateUtils.numericNow(), position, isSynced
        )
        afterCreateBookmark()
        return result
    }

    fun remove(storyId: Int, chapterId: Int): Boolean {
        Timber.d("Remove bookmark storyId : %d , chapterId : %d", storyId, chapterId)
        // This runs before delete because it reads the bookmark through getBookmarkItem to build
        // the sync request. The returned value is only the local delete result; the server outcome
        // arrives later through the callback.
        afterRemoveBookmark(storyId, chapterId)
        return Bookmark.getInstance().delete(storyId, chapterId)
    }

    fun exist(storyId: Int, chapterId: Int): Boolean {
        val result = Bookmark.getInstance().isBookmarked(storyId, chapterId)
        Log.i("aaa","bookmark at story_id " + storyId + " chapter_id " + chapterId)
        return result
    }


    /**
     * Only id, title and thumb are set on the header, so the stored JSON carries just those fields
     * besides NovelHeaderDao's own defaults.
     */
    private fun storyJsonCompat(storyId: Int, storyTitle: String, storyThumbnail: String): String {
        val dao = NovelHeaderDao().apply {
            id = storyId
            title = storyTitle
            thumb = storyThumbnail
        }
        return NovelHeaderDao.getJson(dao)
    }

    private fun chapterJsonCompat(chapterId: Int, chapterTitle: String): String {
        val dao = ChapterItemDao().apply {
            chapter = chapterId
            title = chapterTitle
        }
        return ChapterItemDao.getJson(dao)
    }

    private fun afterCreateBookmark() {
        val prefs = AppContextHolder.getInstance().context.getSharedPreferences("dek_d_config", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("change_bookmark_reader", true).apply()
    }

    private fun afterRemoveBookmark(storyId: Int, chapterId: Int) {
        Timber.d("Function  afterRemoveBookmark")
        val prefs = AppContextHolder.getInstance().context.getSharedPreferences("dek_d_config", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("change_bookmark_reader", true).apply()
        // Sync is skipped when logged out or when syncBookmark is off, but the preference flag
        // above is still set in both cases.
        if (DDUser.getInstance().isLogin) {
            if (NovelReaderConfig.getInstance().syncBookmark) {
                val itemList = ArrayList<BookmarkSyncItemDao>().apply {
                    add(Bookmark.getInstance().getBookmarkItem(storyId, chapterId))
                }
                val deletedBookmarkItem = BookmarkSyncListDao().apply {
                    this.itemList = itemList
                    this.itemTotal = itemList.size
                }
                // If getBookmarkItem returned null, no request is sent and deleted_bookmark is
                // left unchanged.
                if (deletedBookmarkItem.itemList == null || deletedBookmarkItem.itemList[0] == null) {
                    return
                }
                deletedBookmarkItem.itemList[0]?.let {
                    it.lastUpdate = DateUtils.fromCalendar(DateUtils.nowCalendar())
                }
                val jsonString = Gson().toJson(deletedBookmarkItem)
                // Only the item_list array of the serialized list is sent, so the body is a
                // one-element JSON array. The same string is what gets saved under
                // deleted_bookmark on failure.
                val jsonItemString = JsonWrapper(jsonString).get("item_list").toString()
                APINovel().removeSyncBookmark("delete", jsonItemString, object : CallbackerJSON() {
                    override fun success(json: JsonWrapper) {
                        Timber.tag("BOOKMARK").d("Remove bookmark success. [%s]", json)
                        val prefs = AppContextHolder.getInstance().context.getSharedPreferences("dek_d_config", Context.MODE_PRIVATE)
                        // Success overwrites deleted_bookmark with an empty string, clearing any
                        // item stored earlier.
                        prefs.edit().putString("deleted_bookmark", "").apply()
                    }

                    override fun fail(json: JsonWrapper) {
                        super.fail(json)
                        val prefs = AppContextHolder.getInstance().context.getSharedPreferences("dek_d_config", Context.MODE_PRIVATE)
                        // Failure and no connection both store the item JSON, replacing any
                        // earlier value under the same key.
                        prefs.edit().putString("deleted_bookmark", jsonItemString).apply()
                    }

                    override fun noConnection() {
                        super.noConnection()
                        val prefs = AppContextHolder.getInstance().context.getSharedPreferences("dek_d_config", Context.MODE_PRIVATE)
                        prefs.edit().putString("deleted_bookmark", jsonItemString).apply()
                    }
                })
            }
        }
    }
}
