/*
 * Pages bookmarks into a RecyclerView and binds each to a bookmark row holder, along with the
 * current edit flag and the click handler. The diff callback matches items by id and compares
 * contents by equality, so a changed bookmark with the same id is updated in place.
 */
package app.bookmark

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ebook.EbookEpubBookmark

class EbookBookmarkAdapter(
    private val actionHandler: BookmarkClickListener
) : PagingDataAdapter<EbookEpubBookmark, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Read only in onBindViewHolder, so a new value reaches rows as they are next bound.
     */
    private var editMode = false
    val epubBookmarkSelectedIds = mutableSetOf<Int>()

    fun setEdit(editMode: Boolean) {
        this.editMode = editMode
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for placeholders that have not loaded yet, and those rows stay
        // unbound.
        getItem(position)?.let {
            (holder as EpubBookmarkViewHolder).bind(it, editMode, actionHandler)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  EpubBookmarkViewHolder.create(parent)
    }

    companion object {
        private val diffCallback = object :DiffUtil.ItemCallback<EbookEpubBookmark>(){
            override fun areContentsTheSame(
                oldItem: EbookEpubBookmark,
                newItem: EbookEpubBookmark
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: EbookEpubBookmark,
                newItem: EbookEpubBookmark
            ): Boolean = oldItem.id == newItem.id

        }
    }
}
