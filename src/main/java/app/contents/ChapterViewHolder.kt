/*
 * Looks up a chapter row's container, title and subtitle views by id once, when the holder is
 * built, and exposes them as read-only properties.
 */
package app.contents

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.R

class ChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val layoutItemChapter: View = itemView.findViewById(R.id.layoutItemChapter)
    val tvChapterTitle: TextView = itemView.findViewById(R.id.tvChapterTitle)
    val tvChapterSubtitle: TextView = itemView.findViewById(R.id.tvChapterSubtitle)
}
