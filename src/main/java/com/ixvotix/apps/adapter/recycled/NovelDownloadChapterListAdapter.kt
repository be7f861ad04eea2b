/*
 * Binds a story's chapter rows into a RecyclerView, showing each chapter's number, title and an
 * optional last-update label, and tinting the titles of chapters already visited. The visited set
 * is read once from VisitedChapterDBHelper when the adapter is built. The caller fills
 * novelDownloadChapterList and registers an OnItemClickListener that receives the tapped chapter.
 * Every bind sets all colors and drawables for the current night-mode setting from
 * NovelReaderConfig, so a recycled row never keeps the other mode's look.
 */
package com.ixvotix.apps.adapter.recycled

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.helper.DateHelper
import app.ui.DateUtils
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.model.VisitedChapterDBHelper
import com.ixvotix.apps.model.recycler.BaseNovelDownloadChapterListItem
import com.ixvotix.apps.model.recycler.NovelDownloadChapterItem
import com.ixvotix.apps.viewholder.NovelDownloadChapterItemViewHolder

/**
 * Only one view type is handled, and storyId is used just once, to choose which chapters count as
 * visited.
 */
class NovelDownloadChapterListAdapter(context: Context, storyId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null
    private val mVisitedDBHelper = VisitedChapterDBHelper(context)
    /**
     * Maps chapter id to a visited flag and is fetched once in init. Nothing in this class
     * refreshes it, so chapters visited after construction keep the unvisited color until a new
     * adapter is built.
     */
    private val mVisitedChapter: SparseBooleanArray
    private val mContext: Context

    /**
     * Assigning a new list does not notify RecyclerView, so the caller must call a notify method
     * afterwards. Every entry must be a NovelDownloadChapterItem, because binding casts it.
     */
    var novelDownloadChapterList: List<BaseNovelDownloadChapterListItem> = ArrayList()

    init {
        this.mContext = context
        mVisitedChapter = mVisitedDBHelper.getVisitedChapterByStory(storyId)
    }

    interface OnItemClickListener {
        fun onItemNovelDownloadChapterListener(novelDownloadChapterItem: NovelDownloadChapterItem)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * getItemViewType is not overridden, so RecyclerView's default of 0 is the only type requested
     * here, and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_novel_download_chapter_list, parent, false)

                return NovelDownloadChapterItemViewHolder(view)
            }
            else ->
                throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

    override fun getItemCount(): Int {
        return novelDownloadChapterList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NovelDownloadChapterItemViewHolder -> {
                setUpNovelDownloadChapterList(holder, novelDownloadChapterList[position] as NovelDownloadChapterItem)
            }
        }
    }

    private fun setUpNovelDownloadChapterList(holder: NovelDownloadChapterItemViewHolder, item: NovelDownloadChapterItem) {
        holder.tvChapterId.text = item.chapterId.toString()
        holder.tvChapterTitle.text = item.chapterTitle

        // The update label is cleared, then filled only when the timestamp is present and non-blank.
        holder.tvChapterUpdateLatest.text = ""
        item.chapterUpdateAt?.let {
            if (!it.isBlank()) {
                // The string is parsed to a Calendar, formatted by DateHelper with the pattern
                // below, and shown after a fixed prefix.
                val cal = DateUtils.toCalendar(it)
                val form = DateHelper.formating(cal, "%d %*_m %*_y")
                holder.tvChapterUpdateLatest.text = "อัปเดตล่าสุด $form"
            }
        }

        // The listener is set again on every bind, so a recycled holder reports the item it now
        // shows rather than the one it held before. If no listener is registered, the tap does
        // nothing.
        holder.layoutNovelDownloadChapter.setOnClickListener {
            onItemClickListener?.onItemNovelDownloadChapterListener(item)
        }

        @Suppress("DEPRECATION")
        if (NovelReaderConfig.getInstance().nightMode) {
            // Chapter ids missing from the visited set read as false, so those titles take the
            // unvisited color.
            if (mVisitedChapter.get(item.chapterId, false)) {
                holder.tvChapterTitle.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextVisitedLightGray))
            } else {
                holder.tvChapterTitle.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextNormalGray))
            }

            holder.layoutNovelDownloadChapter.setBackgroundResource(R.drawable.selector_square_gray_transparent)
            holder.tvChapterId.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextVisitedLightGray))
            holder.tvChapterUpdateLatest.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextVisitedLightGray))
            holder.ivChapter.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_chevron_right_b3b3b3))
        } else {
            if (mVisitedChapter.get(item.chapterId, false)) {
                holder.tvChapterTitle.setTextColor(ContextCompat.getColor(mContext, R.color.JambalayaLight))
            } else {
                holder.tvChapterTitle.setTextColor(ContextCompat.getColor(mContext, R.color.JambalayaPrimary))
            }

            holder.layoutNovelDownloadChapter.setBackgroundResource(R.drawable.selector_square_black_transparent)
            holder.tvChapterId.setTextColor(ContextCompat.getColor(mContext, R.color.ZorbaPrimary))
            holder.tvChapterUpdateLatest.setTextColor(ContextCompat.getColor(mContext, R.color.GrayWhite2))
            holder.ivChapter.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_cover_chapter_chevron))
        }
    }
}
