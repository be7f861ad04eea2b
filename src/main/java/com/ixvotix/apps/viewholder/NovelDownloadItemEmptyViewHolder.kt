/*
 * Holds the title and description views of an empty download row as read-only vals, so callers
 * cannot replace them after construction.
 */
package com.ixvotix.apps.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R

class NovelDownloadItemEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvTitleNovelDownloadEmpty: TextView =
        itemView.findViewById(R.id.tvTitleNovelDownloadEmpty)
    val tvDescriptionNovelDownloadEmpty: TextView =
        itemView.findViewById(R.id.tvDescriptionNovelDownloadEmpty)
}
