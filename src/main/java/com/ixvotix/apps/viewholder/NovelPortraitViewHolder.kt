/*
 * Holds the container, three text views and the cover image of one row, each resolved by
 * findViewById at construction and kept for rebinding.
 */
package com.ixvotix.apps.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.R

class NovelPortraitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var itemNovelPortrait: RelativeLayout = itemView.findViewById(R.id.itemNovelPortrait)
    /**
     * Property names differ from the ids: tvNameNovel, tvTypeNovel and tvWriterNovel back these
     * three fields.
     */
    var tvStoryNameNovel: TextView = itemView.findViewById(R.id.tvNameNovel)
    var tvCategoryNovel: TextView = itemView.findViewById(R.id.tvTypeNovel)
    var tvWriterNameNovel: TextView = itemView.findViewById(R.id.tvWriterNovel)
    var imgViewCoverNovelPortrait: ImageView =
        itemView.findViewById(R.id.imgViewCoverNovelPortrait)
}
