/*
 * Pages bookmark items, each paired with its page info, into card rows and keeps the selected ids
 * across recreation. The constructor reads a saved Bundle and onSaveInstanceState writes one under
 * the same prefixed keys, so the host must pass back the Bundle it saved. On each bind, the row's
 * checked flag is taken from bookmarkSelectedIds before the row is bound, and totalItems is
 * refreshed from that item's page info.
 */
package app.bookmark2

import android.os.Bundle
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.data.model.bookmark.BookmarkListItemDao

class BookmarkListAdapter(
        private val isEdit: Boolean,
        private val actionHandler: BookmarkItemActionHandler,
        private val glide: RequestManager,
        savedState: Bundle?
) : PagingDataAdapter<Pair<BookmarkListItemDao, PageInfoItemDao>, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The adapter only reads this set and saves it. Ids are added and removed elsewhere, and a row
     * shows a change only once it is bound again.
     */
    val bookmarkSelectedIds = mutableSetOf<String>()
    /**
     * Holds the total from the most recently bound item's page info.
     */
    var totalItems = 0

    init {
        savedState?.getStringArray(SAVESTATE_SELECTED_IDS)
                ?.let { bookmarkSelectedIds.addAll(it) }
        // getInt returns 0 for a missing key, so only a null Bundle leaves totalItems untouched.
        savedState?.getInt(SAVESTATE_TOTAL_ITEMS)
                ?.let { totalItems = it }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for placeholders, and those rows are left unbound.
        getItem(position)?.let {
            totalItems = it.second.totalItems
            // The cast holds because onCreateViewHolder only creates this type.
            val bookmarkItemViewHolder = holder as BookmarkItemViewHolder
            bookmarkItemViewHolder.checked = bookmarkSelectedIds.contains(it.first.id)
            bookmarkItemViewHolder.bind(it.first, actionHandler, isEdit)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BookmarkItemViewHolder.create(parent, glide)
    }

    fun onSaveInstanceState(state: Bundle) {
        state.putStringArray(SAVESTATE_SELECTED_IDS, bookmarkSelectedIds.toTypedArray())
        state.putInt(SAVESTATE_TOTAL_ITEMS, totalItems)
    }

    companion object {
        private const val SAVESTATE_PREFIX = "BookmarkAdapter:"
        private const val SAVESTATE_SELECTED_IDS = "${SAVESTATE_PREFIX}bookmarkSelectedIds"
        private const val SAVESTATE_TOTAL_ITEMS = "${SAVESTATE_PREFIX}totalItems"

        private val diffCallback = object : DiffUtil.ItemCallback<Pair<BookmarkListItemDao, PageInfoItemDao>>() {
            override fun areItemsTheSame(oldItem: Pair<BookmarkListItemDao, PageInfoItemDao>, newItem: Pair<BookmarkListItemDao, PageInfoItemDao>): Boolean {
                // Identity is the bookmark id alone, so a changed item with the same id is diffed
                // as an update, not as a move.
                return oldItem.first.id == newItem.first.id
            }

            override fun areContentsTheSame(oldItem: Pair<BookmarkListItemDao, PageInfoItemDao>, newItem: Pair<BookmarkListItemDao, PageInfoItemDao>): Boolean {
                // Pair equality compares both the bookmark and its page info, so a changed total
                // also counts as changed content.
                return oldItem == newItem
            }

        }
    }
}
