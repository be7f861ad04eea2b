/*
 * Renders a user's purchased packs as a mixed list of four row kinds: purchased entries, offline
 * entries, an empty-state row and a loading row. getItemViewType passes each item's type straight
 * to onCreateViewHolder, which inflates the matching layout, and onBindViewHolder picks a setup
 * method by holder class and casts the item to the model that row kind expects. Purchased and
 * offline rows open NovelPackActivity on tap and toast the trimmed title on long press. Colours
 * come from the reader's night-mode flag at each bind, and packIdOfflineList decides the offline
 * icon on purchased rows.
 */
package com.ixvotix.apps.adapter.recycled

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.R
import com.ixvotix.apps.activity.NovelPackActivity
import com.ixvotix.apps.helper.DateHelper
import app.ui.DateUtils
import app.ui.MiscUtils
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.model.recycler.BaseUserPurchasedItem
import com.ixvotix.apps.model.recycler.UserPurchasedItem
import com.ixvotix.apps.model.recycler.UserPurchasedOfflineItem
import com.ixvotix.apps.type.UserPurchasedType
import com.ixvotix.apps.viewholder.UserPurchasedItemEmptyViewHolder
import com.ixvotix.apps.viewholder.UserPurchasedItemLoadingViewHolder
import com.ixvotix.apps.viewholder.UserPurchasedItemViewHolder
import com.ixvotix.apps.viewholder.UserPurchasedOfflineItemViewHolder

/**
 * The constructor context is kept in mContext for the adapter's lifetime and is used for colour
 * lookups, toasts and starting NovelPackActivity.
 */
class UserPurchasedListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify RecyclerView, so the caller must call a notify method
     * after replacing it.
     */
    var userPurchasedList: List<BaseUserPurchasedItem> = mutableListOf()
    private var mContext: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            UserPurchasedType.TYPE_USER_PURCHASED -> {
                val view: View =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_user_purchased_list, parent, false)
                return UserPurchasedItemViewHolder(view)
            }
            UserPurchasedType.TYPE_USER_PURCHASED_EMPTY -> {
                val view: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_user_purchased_list_empty, parent, false)
                return UserPurchasedItemEmptyViewHolder(view)
            }
            UserPurchasedType.TYPE_USER_PURCHASED_LOADING -> {
                val view: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_user_purchased_list_loading, parent, false)
                return UserPurchasedItemLoadingViewHolder(view)
            }
            UserPurchasedType.TYPE_USER_PURCHASED_OFFLINE -> {
                val view: View =  LayoutInflater.from(parent.context).inflate(R.layout.item_user_purchased_offline_list, parent, false)
                return UserPurchasedOfflineItemViewHolder(view)
            }
        }
        // Reached when an item's type is none of the four UserPurchasedType constants, since
        // getItemViewType returns that value unchanged.
        throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
    }

    override fun getItemCount(): Int {
        return userPurchasedList.size
    }

    override fun getItemViewType(position: Int): Int {
        return userPurchasedList[position].type
    }

    /**
     * Pack ids the caller marks as available offline; setUpUserPurchasedItem checks each purchased
     * row's packId against it with a linear contains scan.
     */
    var packIdOfflineList : MutableList<Int> = mutableListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val userPurchasedItem: BaseUserPurchasedItem = userPurchasedList[position]
        when (holder) {
            is UserPurchasedItemEmptyViewHolder -> {
                setUpUserPurchasedItemEmpty(holder)
            }
            is UserPurchasedItemLoadingViewHolder -> {
                setUpUserPurchasedItemLoading()
            }
            is UserPurchasedItemViewHolder-> {
                // The holder kind comes from the item's own type, so an item typed
                // TYPE_USER_PURCHASED must be a UserPurchasedItem and one typed
                // TYPE_USER_PURCHASED_OFFLINE a UserPurchasedOfflineItem, or these casts throw
                // ClassCastException.
                setUpUserPurchasedItem(holder, userPurchasedItem as UserPurchasedItem)
            }
            is UserPurchasedOfflineItemViewHolder -> {
                setUpUserPurchasedOfflineItem(holder,userPurchasedItem as UserPurchasedOfflineItem)
            }
        }
    }

    private fun setUpUserPurchasedOfflineItem(holder: UserPurchasedOfflineItemViewHolder, userPurchasedOfflineItem: UserPurchasedOfflineItem) {
        holder.tvTitleItemPack.text = userPurchasedOfflineItem.packTitle.trim()
        holder.tvPriceItemPack.text = MiscUtils.numberFormat(userPurchasedOfflineItem.price)
        holder.layoutItemUserPurchasedList.setOnClickListener {
            // Listeners are replaced on each bind, so a recycled row opens the pack of the item
            // now bound to it.
            NovelPackActivity.show(mContext, userPurchasedOfflineItem.packId, userPurchasedOfflineItem.storyId)
        }
        holder.layoutItemUserPurchasedList.setOnLongClickListener {
            // Returning true marks the long press as handled, so the click listener does not also
            // fire.
            Toast.makeText(mContext, userPurchasedOfflineItem.packTitle.trim(), Toast.LENGTH_SHORT).show()
            true
        }

        // Night mode is read on every bind, so a mode change shows only on rows bound afterwards,
        // for example after notifyDataSetChanged.
        if (NovelReaderConfig.getInstance().nightMode) {
            holder.tvTitleItemPack.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextNormalGray))
            holder.tvPriceItemPack.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextNormalGray))
            holder.layoutItemUserPurchasedList.setBackgroundResource(R.drawable.selector_square_gray_transparent)
        } else {
            holder.tvTitleItemPack.setTextColor(ContextCompat.getColor(mContext, R.color.JambalayaPrimary))
            holder.tvPriceItemPack.setTextColor(ContextCompat.getColor(mContext, R.color.JambalayaPrimary))
            holder.layoutItemUserPurchasedList.setBackgroundResource(R.drawable.selector_square_black_transparent)
        }
    }

    private fun setUpUserPurchasedItem(holder: UserPurchasedItemViewHolder, userPurchasedItem: UserPurchasedItem) {
        holder.tvTitleItemPack.text = userPurchasedItem.packTitle.trim()
        holder.tvPriceItemPack.text = MiscUtils.numberFormat(userPurchasedItem.price)

        // dateTimeBuy must be an ISO 8601 string for DateUtils.toCalendar.
        val calendar = DateUtils.toCalendar(userPurchasedItem.dateTimeBuy)
        holder.tvDateTimeBuyItemPack.text = DateHelper.formating(calendar, "%d %*_m %*_y / %_h:%i น.")
        if (NovelReaderConfig.getInstance().nightMode) {
            holder.tvTitleItemPack.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextNormalGray))
            holder.tvDateTimeBuyItemPack.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextVisitedLightGray))
            holder.tvPriceItemPack.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextNormalGray))
            holder.layoutItemUserPurchasedList.setBackgroundResource(R.drawable.selector_square_gray_transparent)
        } else {
            holder.tvTitleItemPack.setTextColor(ContextCompat.getColor(mContext, R.color.JambalayaPrimary))
            holder.tvDateTimeBuyItemPack.setTextColor(ContextCompat.getColor(mContext, R.color.GrayWhite2))
            holder.tvPriceItemPack.setTextColor(ContextCompat.getColor(mContext, R.color.JambalayaPrimary))
            holder.layoutItemUserPurchasedList.setBackgroundResource(R.drawable.selector_square_black_transparent)
        }


        // When packIdOfflineList is empty the icon's visibility is left untouched, so the row
        // keeps whatever the layout or an earlier bind set. With the list [3, 7], for example, a
        // row with packId 7 shows the icon, while one with packId 4 hides it as INVISIBLE and
        // keeps its space.
        if (packIdOfflineList.isNotEmpty()) {
            if (packIdOfflineList.contains(userPurchasedItem.packId)) {
                // Found
                holder.ivMobileOffline.visibility = View.VISIBLE
            } else {
                // Not found
                holder.ivMobileOffline.visibility = View.INVISIBLE
            }
        }
        holder.layoutItemUserPurchasedList.setOnClickListener {
            NovelPackActivity.show(mContext, userPurchasedItem.packId, userPurchasedItem.storyId)
        }
        holder.layoutItemUserPurchasedList.setOnLongClickListener {
            Toast.makeText(mContext, userPurchasedItem.packTitle.trim(), Toast.LENGTH_SHORT).show()
            true
        }
    }

    /**
     * Loading rows receive no per-item setup; their look comes from
     * item_user_purchased_list_loading alone.
     */
    private fun setUpUserPurchasedItemLoading() {
    }

    /**
     * Only the description colour changes with night mode; the empty row binds no item data.
     */
    private fun setUpUserPurchasedItemEmpty(holder: UserPurchasedItemEmptyViewHolder) {
        if (NovelReaderConfig.getInstance().nightMode) {
            holder.tvDescriptionEmpty.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextNormalGray))
        } else {
            holder.tvDescriptionEmpty.setTextColor(ContextCompat.getColor(mContext, R.color.JambalayaPrimary))
        }
    }
}
