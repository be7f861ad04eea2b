/*
 * Caches a row's LinearLayout container and image view, both found once at construction; the
 * container id must resolve to a LinearLayout.
 */
package com.ixvotix.apps.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.R

class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var layoutItemSticker: LinearLayout = itemView.findViewById(R.id.layoutItemSticker)
    var imgItemSticker: ImageView = itemView.findViewById(R.id.imgItemSticker)
}
