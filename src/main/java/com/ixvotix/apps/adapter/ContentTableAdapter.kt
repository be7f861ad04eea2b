/*
 * Pages ChapterItem rows into ChapterItemViewHolder and marks the ones already visited. Setting
 * storyId loads that story's visited flags into a SparseBooleanArray keyed by chapter id.
 * onBindViewHolder then looks up each bound item's id in it. Rows bound before storyId is set, and
 * ids missing from the array, count as not visited.
 */
package com.ixvotix.apps.adapter

import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.util.AppContextHolder
import com.ixvotix.apps.dao.ChapterItem
import com.ixvotix.apps.model.VisitedChapterDBHelper
import timber.log.Timber

class ContentTableAdapter(private val onClickListener: View.OnClickListener?) : PagedListAdapter<ChapterItem, ChapterItemViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items match by id, and full equality decides whether a matched row must be rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChapterItem>() {
            override fun areItemsTheSame(oldItem: ChapterItem, newItem: ChapterItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ChapterItem, newItem: ChapterItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    private var mVisitedChapter : SparseBooleanArray? = null
    private var mVisitedDBHelper: VisitedChapterDBHelper? = null

    /**
     * The database helper is created once with the context from AppContextHolder and reused on later
     * story changes.
     */
    private fun getVisitedChapter(storyId : Int) {
        if(mVisitedDBHelper == null) {
            mVisitedDBHelper =
                VisitedChapterDBHelper(AppContextHolder.getInstance().getContext())
        }
        // The query runs on whatever thread set storyId. Rows already on screen are not refreshed
        // here.
        mVisitedChapter = mVisitedDBHelper!!.getVisitedChapterByStory(storyId)
        Timber.d("visited : $mVisitedChapter")
    }

    override fun onBindViewHolder(holder: ChapterItemViewHolder, position: Int) {
        val item = getItem(position)
        // A null placeholder item is bound as not visited.
        holder.bindTo(item, this.onClickListener, item?.id?.let { mVisitedChapter?.get(it, false) } ?: false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterItemViewHolder {
        return ChapterItemViewHolder(parent)
    }

    var storyId : Int = -1
        set(value) {
            // Only a positive, changed id reloads. Setting 5 twice queries once, and 0 or -1 are
            // ignored, which keeps the previous flags.
            if(value > 0 && field != value) {
                field  = value
                getVisitedChapter(value)
            }
        }
}
