/*
 * Renders a list of OptionItem rows as a more-options menu and reports taps through
 * MoreOptionActionHandler. getItemViewType reads each item's type, and onCreateViewHolder builds a
 * holder only for type 0. onBindViewHolder casts that item to MoreOptionItem and fills its label,
 * icon and click action from moreItem. getItemCount, getItemViewType and binding all read
 * listItem, so it must hold entries of the matching type before the list draws.
 */
package com.ixvotix.apps.ui.novelcommon.more

import ui.novelcommon.more.OptionItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemMoreOptionBinding
import timber.log.Timber

/**
 * The handler is kept for the adapter's whole life and receives the MoreItem of each tapped row
 * that has one.
 */
class MoreOptionAdapter(private val actionHandler: MoreOptionActionHandler) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so no rows show until it is replaced; every type-0 entry must be a
     * MoreOptionItem or the cast in onBindViewHolder fails.
     */
    var listItem: List<OptionItem> = mutableListOf()
    lateinit var adapter: MoreOptionAdapter

    /**
     * Only view type 0 is known, matching MoreOptionItem's type; any other value throws, so a new
     * OptionItem type needs its own branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        Timber.d(viewType.toString())
        return when (viewType) {
            0 -> {
                val binding: ItemMoreOptionBinding =
                        ItemMoreOptionBinding.inflate(
                                inflater,
                                parent,
                                false
                        )
                MoreOptionCollectionViewHolder.MoreOptionCollectionItemViewHolder(
                        binding
                )
            }
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

    /**
     * Holders of any other class are left unbound; only the holder class created above receives
     * data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MoreOptionCollectionViewHolder.MoreOptionCollectionItemViewHolder -> setUpMoreOptionItem(
                    holder, listItem[position] as MoreOptionItem
            )
        }
    }

    /**
     * Holders are recycled, so every binding sets the label and icon state again and replaces the
     * previous click listener.
     */
    private fun setUpMoreOptionItem(
        holder: MoreOptionCollectionViewHolder.MoreOptionCollectionItemViewHolder,
        item: MoreOptionItem
    ) {
        // SORT, VIEW, SHARE, EDIT, DELETE, EDIT_NOVEL_COLLECTION and UN_FAVORITE take their label
        // from titleItem. The other entries use fixed labels. CANCEL, UN_SAVE_COLLECTION and
        // UN_FAVORITE hide menuIcon instead of setting an icon. Every enum value has a branch, so
        // else is reached only when moreItem is null.
        holder.binding.menuIcon.visibility = View.VISIBLE
        // menuIcon is made visible first because a recycled holder may still be GONE from a
        // CANCEL, UN_SAVE_COLLECTION or UN_FAVORITE row. For example, a holder reused from CANCEL
        // for SORT would otherwise show no sort icon.
        when (item.moreItem) {
            MoreItem.SORT -> {
                holder.binding.titleText.text = item.titleItem
                holder.binding.menuIcon.setImageResource(R.drawable.ic_sort)
            }
            MoreItem.VIEW -> {
                holder.binding.titleText.text = item.titleItem
                holder.binding.menuIcon.setImageResource(R.drawable.ic_list_secondary)
            }
            MoreItem.SHARE -> {
                holder.binding.titleText.text = item.titleItem
                holder.binding.menuIcon.setImageResource(R.drawable.ic_share_light)
            }
            MoreItem.EDIT -> {
                holder.binding.titleText.text = item.titleItem
                holder.binding.menuIcon.setImageResource(R.drawable.ic_pencil)
            }
            MoreItem.DELETE -> {
                holder.binding.titleText.text = item.titleItem
                holder.binding.menuIcon.setImageResource(R.drawable.ic_delete)
            }
            MoreItem.SHARE_FACEBOOK -> {
                holder.binding.titleText.text = "Facebook"
                holder.binding.menuIcon.setImageResource(R.drawable.ic_circle_facebook)
            }
            MoreItem.SHARE_MESSENGER -> {
                holder.binding.titleText.text = "Messenger"
                holder.binding.menuIcon.setImageResource(R.drawable.ic_circle_messenger)
            }
            MoreItem.SHARE_TWITTER -> {
                holder.binding.titleText.text = "Twitter"
                holder.binding.menuIcon.setImageResource(R.drawable.ic_circle_twitter)
            }
            MoreItem.SHARE_LINE -> {
                holder.binding.titleText.text = "Line"
                holder.binding.menuIcon.setImageResource(R.drawable.ic_circle_line)
            }
            MoreItem.SHARE_COPY_LINK -> {
                holder.binding.titleText.text = "คัดลอก URL"
                holder.binding.menuIcon.setImageResource(R.drawable.ic_circle_copy)
            }
            MoreItem.SHARE_MORE -> {
                holder.binding.titleText.text = "เพิ่มเติม"
                holder.binding.menuIcon.setImageResource(R.drawable.ic_circle_more_option)
            }
            MoreItem.CANCEL -> {
                holder.binding.titleText.text = "ยกเลิก"
                holder.binding.menuIcon.visibility = View.GONE
            }
            MoreItem.UN_SAVE_COLLECTION -> {
                holder.binding.titleText.text = "ลบออกจากคอลเลคชั่นที่บันทึกไว้"
                holder.binding.menuIcon.visibility = View.GONE
            }
            MoreItem.EDIT_NOVEL_COLLECTION -> {
                holder.binding.titleText.text = item.titleItem
                holder.binding.menuIcon.setImageResource(R.drawable.ic_book)
            }
            MoreItem.UN_FAVORITE -> {
                holder.binding.titleText.text = item.titleItem
                holder.binding.menuIcon.visibility = View.GONE
            }
            else -> Unit
        }

        // The whole row is the touch target. An item whose moreItem is null gets a listener that
        // does nothing, so its row stays tappable but reports no action.
        holder.binding.containerLayout.setOnClickListener {
            item.moreItem?.let {
                actionHandler.onItemClickListener(it)
            }
        }
    }

    /**
     * The type comes from OptionItem and selects the holder in onCreateViewHolder; for
     * MoreOptionItem it is 0.
     */
    override fun getItemViewType(position: Int): Int = listItem[position].type

    override fun getItemCount(): Int = listItem.size
}
