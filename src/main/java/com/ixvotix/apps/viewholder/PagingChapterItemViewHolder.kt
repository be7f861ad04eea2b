/*
 * Caches a row's container and two text views, looked up once at construction and declared val, so
 * binding code cannot swap them for other views.
 */
package com.ixvotix.apps.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.R

class PagingChapterItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val layoutItemChapter: View = itemView.findViewById<View>(R.id.layoutItemChapter)
    val tvChapterTitle: TextView = itemView.findViewById(R.id.tvChapterTitle)
    val tvChapterSubtitle: TextView = itemView.findViewById(R.id.tvChapterSubtitle)
}
