/*
 * Shows a paged list of NovelOfContentsItemDao rows. Paging hands items to onBindViewHolder, which
 * passes each loaded one, together with the click callback, to ContentTableViewHolder.bind. The
 * shared diff callback decides which rows changed between pages.
 */
package app.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.contents.ContentTableViewHolder
import com.ixvotix.apps.data.model.chapter.NovelOfContentsItemDao

class ChapterListAdapter(
    private val onItemClick: ((Int) -> Unit)
) : PagingDataAdapter<NovelOfContentsItemDao, ContentTableViewHolder>(diffCallback) {

    /**
     * Only positive, changed values are stored. Setting 0 or -3 keeps the old value, and setting 7
     * after -1 stores 7.
     */
    var storyId: Int = -1
        set(value) {
            if (value > 0 && field != value) {
                field = value
            }
        }

    private fun bindItem(holder: ContentTableViewHolder, item: NovelOfContentsItemDao) {
        holder.bind(item, onItemClick)
    }

    override fun onBindViewHolder(holder: ContentTableViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and such a row is left
        // unbound.
        val item: NovelOfContentsItemDao? = getItem(position)
        item?.let {
            bindItem(holder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentTableViewHolder {
        return ContentTableViewHolder.create(parent)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<NovelOfContentsItemDao>() {
            override fun areContentsTheSame(
                oldItem: NovelOfContentsItemDao,
                newItem: NovelOfContentsItemDao
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: NovelOfContentsItemDao,
                newItem: NovelOfContentsItemDao
            ): Boolean {
                // Rows count as the same item when both order and title match, so a change to any
                // other field rebinds the row in place.
                return oldItem.order == newItem.order
                    && oldItem.title == newItem.title
            }
        }
    }
}
