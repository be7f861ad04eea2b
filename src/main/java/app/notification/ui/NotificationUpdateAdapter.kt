/*
 * Pages ListItem rows into two kinds of holders. The layout id serves as the view type, which
 * onCreateViewHolder maps back to a holder. Notification rows copy unreadMode at bind time and
 * report clicks with the position they hold when clicked. markAsRead changes a loaded item in
 * place and asks for that row to be rebound.
 */
package app.notification.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.home.list.ListItem
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.banner.BannerItemDao
import com.ixvotix.apps.core.model.notification.NotificationUpdateItemDao
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.paging.PagingDataAdapter

class NotificationUpdateAdapter(
    private val onBannerClicked: (BannerItemDao) -> Unit,
    private val onUpdateItemClicked: (NotificationUpdateItemDao, Int) -> Unit
) : PagingDataAdapter<ListItem, RecyclerView.ViewHolder>(itemCallback) {

    /**
     * Read only when a notification row binds, so a change shows on rows bound after it unless
     * they are rebound.
     */
    var unreadMode = false

    override fun getItemViewType(position: Int): Int {
        // Any other case, including a null placeholder, ends in the thrown exception.
        return when (getItem(position)) {
            is ListItem.NotificationUpdateListItem -> R.layout.item_notification
            is ListItem.BannerListItem -> R.layout.layout_banner_list
            else -> throw NullPointerException("View Type doesn't match with any existing order detail type")
        }
    }

    fun markAsRead(position: Int) {
        try {
            // snapshot() covers only the loaded items; an index past its end is caught below and
            // logged instead of crashing.
            val item = snapshot()[position]
            if (item is ListItem.NotificationUpdateListItem) {
                // Changes the existing object rather than submitting new paging data. For example,
                // markAsRead(3) on an unread row sets unread to false and rebinds row 3 without
                // its highlight.
                item.item.unread = false
                notifyItemChanged(position)
            }
        } catch (e: IndexOutOfBoundsException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ListItem.NotificationUpdateListItem -> {
                with(holder as NotificationUpdateViewHolder) {
                    // Copied before bind because the holder decides visibility from its own flag.
                    this.unreadMode = this@NotificationUpdateAdapter.unreadMode
                    bind(item.item)
                }
                holder.itemView.setOnClickListener {
                    // Read at click time rather than using the bound position, so clicks stay
                    // correct after rows move; NO_POSITION during removal is ignored.
                    val currentPosition = holder.bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        onUpdateItemClicked(item.item, currentPosition)
                    }
                }
            }
            is ListItem.BannerListItem -> with(holder as BannerListViewHolder) { bind(item.item) }
            // Placeholders not yet loaded bind nothing.
            null -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_notification -> NotificationUpdateViewHolder.create(parent)
            R.layout.layout_banner_list -> BannerListViewHolder.create(parent, onBannerClicked)
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

    companion object {
        private val itemCallback = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return when {
                    // Id and updatedAt must both match, so the same notification with a new update
                    // time counts as a different item.
                    oldItem is ListItem.NotificationUpdateListItem
                            && newItem is ListItem.NotificationUpdateListItem ->
                        oldItem.item.id == newItem.item.id && oldItem.item.updatedAt == newItem.item.updatedAt
                    // Banner lists count as the same row when their sizes match, for example 3 and
                    // 3; areContentsTheSame then compares the full lists.
                    oldItem is ListItem.BannerListItem
                            && newItem is ListItem.BannerListItem ->
                        oldItem.item.size == newItem.item.size
                    else -> false
                }
            }

            // Rows of different kinds are never equal, in either check.
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return when {
                    oldItem is ListItem.NotificationUpdateListItem
                            && newItem is ListItem.NotificationUpdateListItem ->
                        oldItem.item == newItem.item
                    oldItem is ListItem.BannerListItem
                            && newItem is ListItem.BannerListItem ->
                        oldItem.item == newItem.item
                    else -> false
                }
            }
        }
    }
}
