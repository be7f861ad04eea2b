/*
 * Caches three views of an inflated row layout so that code binding the row reuses them instead of
 * searching the view tree each time.
 */
package com.ixvotix.apps.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R

class HeaderOfflineModeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var viewHeaderOffline: View
    var tvStatusModeApplication: TextView
    var tvStatusItemOffline: TextView

    /**
     * Runs once per holder, and a recycled holder keeps these same references.
     */
    init {
        viewHeaderOffline = itemView.findViewById(R.id.viewHeaderOffline)
        tvStatusModeApplication = itemView.findViewById(R.id.tvStatusModeApplication)
        tvStatusItemOffline = itemView.findViewById(R.id.tvStatusItemOffline)
    }

}
