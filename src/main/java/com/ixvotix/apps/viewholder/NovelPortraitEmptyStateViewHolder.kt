/*
 * Keeps the five child views of an empty-state row, found once when the holder is built and reused
 * each time RecyclerView recycles the row.
 */
package com.ixvotix.apps.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.R

class NovelPortraitEmptyStateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var itemNovelPortraitEmpty: View = itemView.findViewById(R.id.itemNovelPortraitEmpty)
    var imgViewCoverNovelPortraitEmpty: ImageView =
        itemView.findViewById(R.id.imgViewCoverNovelPortraitEmpty)
    var tvTypeNovelEmpty: TextView = itemView.findViewById(R.id.tvTypeNovelEmpty)
    /**
     * This reads the tvNameNovel id, the same id that NovelPortraitViewHolder reads for its
     * tvStoryNameNovel field.
     */
    var tvNameNovel: TextView = itemView.findViewById(R.id.tvNameNovel)
    var tvWriterNovelEmpty: TextView = itemView.findViewById(R.id.tvWriterNovelEmpty)
}
