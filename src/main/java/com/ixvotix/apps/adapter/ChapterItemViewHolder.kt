/*
 * Binds one table-of-contents row: the chapter number, the chapter name in one of two text views
 * chosen by the visited flag, a reading label, and the chapter id as a view tag. Holders are
 * recycled, so bindTo sets the visibility of both name views and the label on every branch. That
 * way no state from an earlier row stays behind.
 */
package com.ixvotix.apps.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.dao.ChapterItem
import timber.log.Timber

class ChapterItemViewHolder(parent: ViewGroup)
    : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_content_table_list, parent, false)) {
    companion object {
        /**
         * Key under which bindTo stores the chapter id on itemView, so a shared click listener can
         * read which chapter was tapped.
         */
        val TAG_ID = R.id.context_id
    }
    var item: ChapterItem? = null

    fun bindTo(item: ChapterItem?, onClickListener: View.OnClickListener?, isVisited : Boolean) {
        this.item = item
        Timber.d("Chapter id : ${item?.id}  visited : $isVisited")
        itemView.findViewById<TextView>(R.id.tvChapterNumberItemContentTable).text = item?.id.toString()
        if (isVisited) {
            // A null title shows an empty name.
            itemView.findViewById<TextView>(R.id.tvChapterNameVisitedItemContentTable).text = item?.title ?: ""
            itemView.findViewById<TextView>(R.id.tvChapterNameVisitedItemContentTable).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvChapterNameItemContentTable).visibility = View.GONE
        }else {
            itemView.findViewById<TextView>(R.id.tvChapterNameItemContentTable).text = item?.title ?: ""
            itemView.findViewById<TextView>(R.id.tvChapterNameVisitedItemContentTable).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvChapterNameItemContentTable).visibility = View.VISIBLE
        }

        // The label shows only when reading is exactly true. A null item, a null clientState or a
        // null flag hides it.
        if(item?.clientState?.reading == true){
            itemView.findViewById<TextView>(R.id.tvStatusReadingItemContentTable).visibility = View.VISIBLE
        }else{
            itemView.findViewById<TextView>(R.id.tvStatusReadingItemContentTable).visibility = View.GONE
        }

        // A null item or id stores 0 as the tag.
        itemView.setTag(TAG_ID, item?.id ?: 0)

        // A null listener keeps whatever listener the recycled view already had.
        if (onClickListener != null) {
            itemView.setOnClickListener(onClickListener)
        }
    }
}
