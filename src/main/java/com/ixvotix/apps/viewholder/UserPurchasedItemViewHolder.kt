/*
 * Caches the container, three text views and an icon for one purchase row, each found once at
 * construction so rebinding skips the lookups.
 */
package com.ixvotix.apps.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.R

class UserPurchasedItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The property name differs from its id, viewItemUserPurchasedList, which
     * UserPurchasedOfflineItemViewHolder also reads.
     */
    var layoutItemUserPurchasedList: View = itemView.findViewById(R.id.viewItemUserPurchasedList)
    var tvTitleItemPack: TextView = itemView.findViewById(R.id.tvTitleItemPack)
    var tvDateTimeBuyItemPack: TextView = itemView.findViewById(R.id.tvDateTimeBuyItemPack)
    var tvPriceItemPack: TextView = itemView.findViewById(R.id.tvPriceItemPack)
    var ivMobileOffline: ImageView = itemView.findViewById(R.id.ivMobileOffline)
}
