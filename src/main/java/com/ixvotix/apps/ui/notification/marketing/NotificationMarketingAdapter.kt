/*
 * Feeds paged notification items into a RecyclerView with a single row layout, whose resource id
 * also serves as the view type. The paging library compares old and new pages with DIFF_CALLBACK,
 * asks getItemViewType for each position, builds rows through onCreateViewHolder, and passes each
 * loaded item plus the shared action handler to the holder in onBindViewHolder.
 */
package com.ixvotix.apps.ui.notification.marketing

import android.content.Context
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.notification5.NotificationActionHandler
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.notification.NotificationDescriptionItemDao

class NotificationMarketingAdapter(private val context: Context,
private val actionHandler: NotificationActionHandler
) : PagingDataAdapter<NotificationDescriptionItemDao, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Rows count as the same item when their referrer matches, and such a row is rebound only
         * when == reports that the two items differ.
         */
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<NotificationDescriptionItemDao>() {
                override fun areContentsTheSame(
                    oldItem: NotificationDescriptionItemDao,
                    newItem: NotificationDescriptionItemDao
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: NotificationDescriptionItemDao,
                    newItem: NotificationDescriptionItemDao
                ): Boolean {
                    return oldItem.referrer == newItem.referrer
                }

            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType reports this layout for every position, so this branch is the one used;
        // any other type throws.
        return if (viewType == R.layout.item_notification_marketing) {
            NotificationMarketingViewHolder.create(
                parent
            )
        } else {
            throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for placeholder positions that are not loaded yet, and those
        // holders are left unbound.
        val receivedData: NotificationDescriptionItemDao? = getItem(position)
        receivedData?.let {
            (holder as NotificationMarketingViewHolder).bind(it,actionHandler)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_notification_marketing
    }
}
