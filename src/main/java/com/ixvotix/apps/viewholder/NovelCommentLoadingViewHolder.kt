/*
 * Keeps two View references from a loading row, found once at construction. Because they are typed
 * only as View, any widget class under those ids fits.
 */
package com.ixvotix.apps.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R

class NovelCommentLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var viewUserCommentLoading: View = itemView.findViewById(R.id.viewUserCommentLoading)
    var viewDetailCommentLoading: View = itemView.findViewById(R.id.viewDetailCommentLoading)
}
