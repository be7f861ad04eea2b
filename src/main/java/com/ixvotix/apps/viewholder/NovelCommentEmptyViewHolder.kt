/*
 * Caches the image, title and description views of an empty-state row. They are found by id once
 * when the holder is created, for whatever code binds the row.
 */
package com.ixvotix.apps.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R

class NovelCommentEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var imgViewEmptyState: ImageView = itemView.findViewById(R.id.imgViewEmptyState)
    var tvTitleEmptyState: TextView = itemView.findViewById(R.id.tvTitleEmptyState)
    var tvDescriptionEmptyState: TextView = itemView.findViewById(R.id.tvDescriptionEmptyState)
}
