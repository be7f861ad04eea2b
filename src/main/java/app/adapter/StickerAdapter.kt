/*
 * Shows the stickers of stickerItemList as a grid of images. Each cell is inflated from
 * item_sticker_comment and gets a background chosen by the reader's night mode. Its image is
 * loaded through Glide, and a tap on the image is passed to the listener given at construction.
 * Assigning stickerItemList does not by itself redraw the grid, so whoever replaces the list must
 * also notify the adapter.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.model.StickerItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ixvotix.apps.R
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.viewholder.StickerViewHolder

/**
 * Grid adapter of one sticker package; a click on a sticker goes to the listener.
 */
class StickerAdapter(private val stickerClickListener: StickerClickListener) :
    RecyclerView.Adapter<StickerViewHolder>() {

    /**
     * Starts empty, so the grid shows no cells until a list is assigned.
     */
    var stickerItemList: List<StickerItem> = mutableListOf()

    override fun getItemCount(): Int = stickerItemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder =
        StickerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sticker_comment, parent, false))

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        val stickerItem = stickerItemList[position]
        // The background is chosen again on every bind, so a recycled cell picks up the current
        // night mode.
        if (NovelReaderConfig.getInstance().nightMode) {
            holder.imgItemSticker.setBackgroundResource(R.drawable.selector_square_gray_transparent)
        } else {
            holder.imgItemSticker.setBackgroundResource(R.drawable.selector_square_black_transparent)
        }
        // DiskCacheStrategy.ALL keeps both the downloaded and the decoded image on disk, so a
        // sticker shown again is not fetched anew.
        Glide.with(holder.itemView.context)
            .load(stickerItem.url)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(holder.imgItemSticker)
        // The lambda captures the item of this position, so a recycled holder reports the sticker
        // it was last bound to.
        holder.imgItemSticker.setOnClickListener { stickerClickListener.onStickerClick(stickerItem) }
    }

    interface StickerClickListener {
        fun onStickerClick(stickerItem: StickerItem)
    }
}
