/*
 * Caches the text, image and container views of a chapter row. The fields have no initializers and
 * are assigned in the init block, which runs once when the holder is built.
 */
package com.ixvotix.apps.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R

class NovelDownloadChapterItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var tvChapterId: TextView
    var tvChapterTitle: TextView
    var tvChapterUpdateLatest: TextView
    var layoutNovelDownloadChapter: View
    var ivChapter: ImageView

    /**
     * Every field must be assigned here, since none has an initializer.
     */
    init {
        tvChapterId = itemView.findViewById(R.id.tvChapterId)
        tvChapterTitle = itemView.findViewById(R.id.tvChapterTitle)
        tvChapterUpdateLatest = itemView.findViewById(R.id.tvChapterUpdateLatest)
        layoutNovelDownloadChapter = itemView.findViewById(R.id.layoutNovelDownloadChapter)
        ivChapter = itemView.findViewById(R.id.ivChapter)
    }

}
