/*
 * Caches a purchase row's container and two text views at construction; it reads the same ids as
 * UserPurchasedItemViewHolder but has no date or icon views.
 */
package com.ixvotix.apps.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.R

class UserPurchasedOfflineItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var layoutItemUserPurchasedList: View = itemView.findViewById(R.id.viewItemUserPurchasedList)
    var tvTitleItemPack: TextView = itemView.findViewById(R.id.tvTitleItemPack)
    var tvPriceItemPack: TextView = itemView.findViewById(R.id.tvPriceItemPack)
}
