/*
 * Lists chapter pages of 20 chapters each in a RecyclerView, one row per page, with a subtitle
 * showing that page's chapter range. The caller sets totalChapter, from which getItemCount derives
 * totalPage, and selectPage, a 1-based page number whose row is highlighted. Each bind computes
 * the range from the position and attaches a click that reports the 1-based page and its first and
 * last chapter to the registered OnPagingItemClickListener. It also picks colours from the
 * selected state and NovelReaderConfig's night-mode flag.
 */
package com.ixvotix.apps.adapter.recycled

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.util.AppContextHolder
import com.ixvotix.apps.R
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.viewholder.PagingChapterItemViewHolder

import kotlin.math.ceil

import timber.log.Timber

class PagingChapterListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept as a Double so the division in getItemCount is not truncated; the bind code converts it
     * to the Int 20.
     */
    private val default_page_size = 20.0

    /**
     * Overwritten by every getItemCount call, so a value set from outside lasts only until
     * RecyclerView next asks for the count.
     */
    var totalPage = 0
    var totalChapter = 0
    /**
     * 1-based: page n highlights the row at position n - 1, and 0 highlights no row. The setter
     * only stores the value, so rows change colour only when they are rebound.
     */
    var selectPage = 0
        set(value) {
            field = value
        }

    /**
     * Nullable, so clicks made before a listener is registered do nothing.
     */
    private var onPagingItemClickListener: OnPagingItemClickListener? = null

    fun setOnPagingItemClickListener(onPagingItemClickListener: OnPagingItemClickListener) {
        this.onPagingItemClickListener = onPagingItemClickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val viewItemHeader = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_chapter_paging_list, parent, false)
        return PagingChapterItemViewHolder(viewItemHeader)
    }

    // Also keeps totalPage in step with totalChapter
    override fun getItemCount(): Int {
        // Example: 45 chapters give ceil(2.25) = 3 pages, 40 give exactly 2, and 0 gives no rows.
        totalPage = ceil(totalChapter / default_page_size).toInt()
        return totalPage
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (viewHolder) {
            is PagingChapterItemViewHolder -> setupPagingChapter(position, viewHolder)
        }
    }

    private fun setupPagingChapter(
        position: Int,
        pagingChapterItemViewHolder: PagingChapterItemViewHolder
    ) {
        Timber.tag("PAGING").d("Position : $position")
        // Worked numbers: position 0 starts at 0, position 1 at 21 and position 2 at 41. Together
        // with getLastChapterInPage, 45 chapters give the subtitles 0 - 20, 21 - 40 and 41 - 45.
        val startPosition =
            if (position == 0) position * default_page_size.toInt() else position * default_page_size.toInt() + 1

        Timber.tag("PAGING").d("Last Position : $position")

        val startChapter = startPosition
        pagingChapterItemViewHolder.tvChapterSubtitle.text =
            "$startPosition - ${getLastChapterInPage(totalPage, position)}"

        // The click passes position + 1 as the page number, matching selectPage's 1-based
        // numbering. It recomputes the last chapter with the totalPage value current at click
        // time.
        pagingChapterItemViewHolder.layoutItemChapter.setOnClickListener {
            onPagingItemClickListener?.onItemSelectPageListener(
                position + 1,
                startChapter,
                getLastChapterInPage(totalPage, position)
            )

        }

        // There are four colour sets: selected at night, selected by day, unselected at night and
        // unselected by day. Each bind sets the background and both text colours, so a recycled
        // row keeps no colours from its previous page.
        if (position == selectPage - 1) {
            if (NovelReaderConfig.getInstance().nightMode) {
                pagingChapterItemViewHolder.layoutItemChapter.setBackgroundColor(
                    ContextCompat.getColor(
                        AppContextHolder.getInstance().context,
                        R.color.gray_nero_light
                    )
                )

                pagingChapterItemViewHolder.tvChapterSubtitle.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.getInstance().context,
                        R.color.white
                    )
                )

                pagingChapterItemViewHolder.tvChapterTitle.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.getInstance().context,
                        R.color.white
                    )
                )
            } else {
                pagingChapterItemViewHolder.layoutItemChapter.setBackgroundColor(
                    ContextCompat.getColor(
                        AppContextHolder.getInstance().context,
                        R.color.BackgroundCream
                    )
                )

                pagingChapterItemViewHolder.tvChapterSubtitle.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.getInstance().context,
                        R.color.brown_jambalaya
                    )
                )

                pagingChapterItemViewHolder.tvChapterTitle.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.getInstance().context,
                        R.color.brown_jambalaya
                    )
                )
            }
        } else {
            if (NovelReaderConfig.getInstance().nightMode) {
                pagingChapterItemViewHolder.layoutItemChapter.setBackgroundColor(
                    ContextCompat.getColor(
                        AppContextHolder.getInstance().context,
                        R.color.black_semi
                    )
                )

                pagingChapterItemViewHolder.tvChapterSubtitle.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.getInstance().context,
                        R.color.gray_empress
                    )
                )

                pagingChapterItemViewHolder.tvChapterTitle.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.getInstance().context,
                        R.color.gray_empress
                    )
                )
            } else {
                pagingChapterItemViewHolder.layoutItemChapter.setBackgroundColor(
                    ContextCompat.getColor(
                        AppContextHolder.getInstance().context,
                        R.color.white
                    )
                )

                pagingChapterItemViewHolder.tvChapterSubtitle.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.getInstance().context,
                        R.color.brown_malta
                    )
                )

                pagingChapterItemViewHolder.tvChapterTitle.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.getInstance().context,
                        R.color.brown_malta
                    )
                )
            }
        }


    }

    /**
     * Every page but the last ends at a multiple of 20, while the last page ends at totalChapter,
     * which may be fewer. Example with 45 chapters and 3 pages: position 1 gives 40 and position 2
     * gives 45.
     */
    private fun getLastChapterInPage(totalPage: Int, position: Int): Int {
        return if (totalPage - 1 == position) {
            totalChapter

        } else {
            default_page_size.toInt() * (position + 1)
        }
    }

    /**
     * page is 1-based. startChapterInPage and lastChapterInPage are the same numbers the row's
     * subtitle shows.
     */
    interface OnPagingItemClickListener {
        fun onItemSelectPageListener(page: Int, startChapterInPage: Int, lastChapterInPage: Int)
    }

}
