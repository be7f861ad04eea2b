/*
 * Binds one novel-update notification row: it sets the row's size and visibility, then the
 * thumbnail, title, writers, chapter count, date and chapter name. unreadMode is set by the owning
 * adapter before each bind. When it is on, read items collapse so only unread updates take up
 * space.
 */
package app.notification.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.rangeTimeInDay
import analytics2.show
import analytics2.toAliasString
import analytics2.toStringNumberFormat
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.notification.NotificationUpdateItemDao
import com.ixvotix.apps.databinding.ItemNotificationBinding

class NotificationUpdateViewHolder(private val binding: ItemNotificationBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Must be set before bind, since bind reads it to choose the layout params.
     */
    var unreadMode = false

    fun bind(notificationUpdateItem: NotificationUpdateItemDao) {
        // Every branch sets layout params, so a recycled holder that was collapsed for a read item
        // gets its full size back when it shows an unread item.
        if (unreadMode) {
            if (notificationUpdateItem.unread) {
                binding.notificationItemLayout.show()
                binding.notificationItemLayout.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            } else {
                binding.notificationItemLayout.hide()
                // Zero width and height make the row take no space in the list.
                binding.notificationItemLayout.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        } else {
            binding.notificationItemLayout.show()
            binding.notificationItemLayout.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }

        // Shown for every unread item, whether or not unreadMode is on.
        if (notificationUpdateItem.unread) {
            binding.backgroundNotificationSelectedState.show()
        } else {
            binding.backgroundNotificationSelectedState.hide()
        }
        binding.ivNotificationThumb.loadUrlCenterCrop(
            binding.root.context,
            notificationUpdateItem.novel.thumbnail.normal,
            true
        )
        binding.tvTitleNovelNotification.text = notificationUpdateItem.novel.title
        binding.tvWriterName.text = notificationUpdateItem.novel.owners.toAliasString()
        // The chapter count is number-formatted before going into the string resource.
        binding.tvChapter.text = binding.root.context.getString(
            R.string.novel_description_total_chapter,
            notificationUpdateItem.novel.totalChapter.toStringNumberFormat()
        )
        binding.tvAddedDate.text = notificationUpdateItem.chapter.updatedAt.rangeTimeInDay(binding.tvAddedDate.context)
        // The chapter's order and title fill the two placeholders of one string resource.
        binding.tvChapterName.text =
            binding.root.context.getString(
                R.string.order_and_chapter_name,
                notificationUpdateItem.chapter.order.toString(),
                notificationUpdateItem.chapter.title
            )
    }

    companion object NotificationUpdateViewHolderFactory {
        fun create(parent: ViewGroup): NotificationUpdateViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val binding = ItemNotificationBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return NotificationUpdateViewHolder(binding)
        }
    }
}
