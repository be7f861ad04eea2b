/*
 * Renders a list of option rows, each an icon and a title, and reports the MoreOptionType of the
 * tapped row to the MoreOptionClickListener given at construction. Each entry's type becomes the
 * view type. onCreateViewHolder accepts only 0 and builds an ItemViewHolder, and onBindViewHolder
 * casts the entry to MoreOptionItem so that bindItem can pick the text and icon. Callers fill the
 * public listItem, and the adapter never notifies RecyclerView of a change itself.
 */
package ui.novelcommon.more

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics2.show
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemMoreOptionBinding
import timber.log.Timber

/**
 * actionHandler is kept for the adapter's whole life and is called from row click listeners, which
 * run on the main thread.
 */
class MoreOptionAdapter(private val actionHandler: MoreOptionClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every entry must have type 0 and be a MoreOptionItem; otherwise creating the view holder
     * throws or the cast in onBindViewHolder fails. Reassigning this list does not refresh the
     * view by itself.
     */
    var listItem: List<OptionItem> = ArrayList()

    /**
     * Most types take their title from titleItem, but the share targets, CANCEL and
     * UN_SAVE_COLLECTION use fixed labels and ignore it. Every enum value has its own branch, so
     * the else branch is reached only when moreItem is null. In that case the title and icon keep
     * whatever the recycled holder showed before.
     */
    private fun bindItem(holder: MoreOptionViewHolder.ItemViewHolder, item: MoreOptionItem){
        holder.binding.menuIcon.show()
        when(item.moreItem){
            MoreOptionType.SORT -> {
                holder.binding.titleText.text = item.titleItem

                holder.binding.menuIcon.setImageResource(R.drawable.ic_sort)
            }
            MoreOptionType.VIEW -> {
                holder.binding.titleText.text = item.titleItem

                holder.binding.menuIcon.setImageResource(R.drawable.ic_list_secondary)
            }
            MoreOptionType.SHARE -> {
                holder.binding.titleText.text = item.titleItem

                holder.binding.menuIcon.setImageResource(R.drawable.ic_share_light)
            }
            MoreOptionType.EDIT -> {
                holder.binding.titleText.text = item.titleItem

                holder.binding.menuIcon.setImageResource(R.drawable.ic_pencil)
            }
            MoreOptionType.DELETE -> {
                holder.binding.titleText.text = item.titleItem

                holder.binding.menuIcon.setImageResource(R.drawable.ic_delete_outline)
            }
            MoreOptionType.SHARE_FACEBOOK -> {
                // Fixed label. titleItem is not read for this share target or the ones that
                // follow.
                holder.binding.titleText.text = "Facebook"

                holder.binding.menuIcon.setImageResource(R.drawable.ic_circle_facebook)
            }
            MoreOptionType.SHARE_MESSENGER -> {
                holder.binding.titleText.text = "Messenger"

                holder.binding.menuIcon.setImageResource(R.drawable.ic_circle_messenger)
            }
            MoreOptionType.SHARE_TWITTER -> {
                holder.binding.titleText.text = "Twitter"

                holder.binding.menuIcon.setImageResource(R.drawable.ic_circle_twitter)
            }
            MoreOptionType.SHARE_LINE -> {
                holder.binding.titleText.text = "Line"

                holder.binding.menuIcon.setImageResource(R.drawable.ic_circle_line)
            }
            MoreOptionType.SHARE_COPY_LINK -> {
                holder.binding.titleText.text = "คัดลอก URL"

                holder.binding.menuIcon.setImageResource(R.drawable.ic_circle_copy)
            }
            MoreOptionType.SHARE_MORE -> {
                holder.binding.titleText.text = "เพิ่มเติม"

                holder.binding.menuIcon.setImageResource(R.drawable.ic_circle_more_option)
            }
            MoreOptionType.CANCEL -> {
                holder.binding.titleText.text = "ยกเลิก"

                // Hides the icon. The next bind of this holder shows it again unless the new
                // item hides it too.
                holder.binding.menuIcon.visibility = View.GONE
            }
            MoreOptionType.UN_SAVE_COLLECTION -> {
                // Fixed label and no icon, the same as CANCEL.
                holder.binding.titleText.text = "ลบออกจากคอลเล็กชันที่บันทึกไว้"

                holder.binding.menuIcon.visibility = View.GONE
            }
            MoreOptionType.EDIT_NOVEL_COLLECTION -> {
                holder.binding.titleText.text = item.titleItem

                holder.binding.menuIcon.setImageResource(R.drawable.ic_book)
            }
            MoreOptionType.UN_FAVORITE -> {
                holder.binding.titleText.text = item.titleItem

                // The icon is hidden as for CANCEL, but the title still comes from titleItem.
                holder.binding.menuIcon.visibility = View.GONE
            }
            MoreOptionType.REPORT_COMMENT -> {
                holder.binding.titleText.text = item.titleItem

                holder.binding.menuIcon.show()
                holder.binding.menuIcon.setImageResource(R.drawable.ic_warning)
            }
            MoreOptionType.REPLY_COMMENT -> {
                holder.binding.titleText.text = item.titleItem

                holder.binding.menuIcon.show()
                holder.binding.menuIcon.setImageResource(R.drawable.ic_line_arrow_left)
            }
            MoreOptionType.HIDDEN_COMMENT -> {
                holder.binding.titleText.text = item.titleItem

                holder.binding.menuIcon.show()
                holder.binding.menuIcon.setImageResource(R.drawable.ic_eye_splash)
            }

            MoreOptionType.COPY_LINK -> {
                holder.binding.titleText.text = item.titleItem

                holder.binding.menuIcon.show()
                holder.binding.menuIcon.setImageResource(R.drawable.ic_copy_link)
            }

            MoreOptionType.BAN_USER -> {
                holder.binding.titleText.text = item.titleItem

                holder.binding.menuIcon.show()
                holder.binding.menuIcon.setImageResource(R.drawable.ic_disable_comment)
            }

            MoreOptionType.BAN_ANONYMOUS -> {
                holder.binding.titleText.text = item.titleItem

                holder.binding.menuIcon.show()
                holder.binding.menuIcon.setImageResource(R.drawable.ic_disable_comment)
            }

            MoreOptionType.EDIT_COMMENT -> {
                holder.binding.titleText.text = item.titleItem

                holder.binding.menuIcon.show()
                holder.binding.menuIcon.setImageResource(R.drawable.ic_pencil)
            }

            MoreOptionType.DELETE_COMMENT -> {
                holder.binding.titleText.text = item.titleItem

                holder.binding.menuIcon.show()
                holder.binding.menuIcon.setImageResource(R.drawable.ic_delete_outline)
            }
            else -> {

            }
        }

        // Set on every bind, replacing the listener from the holder's previous item, so a recycled
        // row reports the item it shows now.
        holder.binding.containerLayout.setOnClickListener {
            onItemClick(item, it)
        }
    }

    /**
     * Only the type leaves the adapter, not the position or the title, so the handler cannot tell
     * apart two rows with the same type. An item whose moreItem is null ignores taps.
     */
    private fun onItemClick(item: MoreOptionItem, view: View){
        item.moreItem?.let {
            actionHandler.onItemClickListener(it)
        }
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    /**
     * A MoreOptionItem always returns 0 here, and 0 is the only value onCreateViewHolder accepts.
     */
    override fun getItemViewType(position: Int): Int {
        return listItem[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listItem[position]
        when (holder) {
            is MoreOptionViewHolder.ItemViewHolder -> {
                // Assumes that a holder for type 0 always carries a MoreOptionItem. Another
                // OptionItem subclass built with type 0 would throw ClassCastException here.
                bindItem(holder, item as MoreOptionItem)
            }
        }
    }

    /**
     * Builds a holder for view type 0 only. Any other type throws NullPointerException with this
     * message; for example, an OptionItem(1) entry fails here when its row first appears.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        Timber.d(viewType.toString())
        return when (viewType) {
            0 -> {
                val binding = ItemMoreOptionBinding.inflate(inflater, parent, false)
                MoreOptionViewHolder.ItemViewHolder(binding)
            }
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }
}
