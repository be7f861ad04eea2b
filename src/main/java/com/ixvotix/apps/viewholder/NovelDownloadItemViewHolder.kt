/*
 * Holds the six child views of one list row, each looked up once by findViewById when the holder
 * is created, so binding code can reuse them every time RecyclerView recycles the row.
 */
package com.ixvotix.apps.viewholder

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.R

class NovelDownloadItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var layoutNovelDownload: View = itemView.findViewById(R.id.layoutNovelDownload)
    var ivThumbNovelDownload: ImageView = itemView.findViewById(R.id.ivThumbNovelDownload)
    var tvTitleNovelDownload: TextView = itemView.findViewById(R.id.tvTitleNovelDownload)
    var tvWriterName: TextView = itemView.findViewById(R.id.tvWriterName)
    var tvExpireDateNovelDownload: TextView = itemView.findViewById(R.id.tvExpireDateNovelDownload)
    /**
     * The property is declared non-null, so a layout that lacks this id fails when the holder is
     * constructed rather than later during binding.
     */
    var checkBoxDelete: CheckBox = itemView.findViewById(R.id.checkBoxDelete)
}
