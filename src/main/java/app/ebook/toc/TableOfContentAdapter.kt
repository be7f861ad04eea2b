/*
 * Shows a flat table of contents in a RecyclerView, where each row is a pair of nesting level and
 * link, and flags rows whose link title equals the chapter title given at construction. Lists
 * arrive through submitList and are diffed with the callback below; each row is bound by a
 * TocItemViewHolder.
 */
package app.ebook.toc

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.readium.r2.shared.publication.Link

class TableOfContentAdapter(
    private val actionHandler: TocLinkClickListener, private val currentChapter: String
) : ListAdapter<Pair<Int, Link>, RecyclerView.ViewHolder>(diffCallback) {

    init {
        setHasStableIds(true)
    }

    /**
     * Ids are list positions, so a row keeps its id across updates only while it stays at the same
     * index.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).let {
            val tocHolder = holder as TocItemViewHolder
            // This is set before bind because bind reads the flag to show or hide the chip.
            tocHolder.currentChapter = currentChapter == it.second.title
            tocHolder.bind(it, actionHandler)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TocItemViewHolder.create(parent)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Pair<Int, Link>>() {
            override fun areItemsTheSame(
                oldItem: Pair<Int, Link>,
                newItem: Pair<Int, Link>
            ): Boolean {
                return oldItem.first == newItem.first && oldItem.second == newItem.second
            }

            override fun areContentsTheSame(
                oldItem: Pair<Int, Link>, newItem: Pair<Int, Link>
            ): Boolean {
                return oldItem.first == newItem.first && oldItem.second == newItem.second
            }
        }
    }
}
