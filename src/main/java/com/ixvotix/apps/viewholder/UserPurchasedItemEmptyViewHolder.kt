/*
 * Holds only the text view that shows the empty-state description, looked up once when the row is
 * created.
 */
package com.ixvotix.apps.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.R

class UserPurchasedItemEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvDescriptionEmpty: TextView = itemView.findViewById(R.id.tvDescriptionEmpty)
}
