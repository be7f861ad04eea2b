/*
 * Binds sticker items to image rows: each bind gives a row a background selector chosen by the
 * reader's night-mode flag, loads the sticker URL with Glide and sends taps to the
 * StickerKeyboardListener passed in. Callers assign stickerItemList whole and must call the notify
 * methods themselves, since the property has no custom setter.
 */
package com.ixvotix.apps.adapter.recycled

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.util.AppContextHolder
import com.ixvotix.apps.R
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.model.recycler.BaseStickerItem
import com.ixvotix.apps.model.recycler.StickerItem
import com.ixvotix.apps.viewholder.StickerViewHolder

/**
 *  Adapter for the sticker list.
 *
 * @param stickerKeyboardListener - event after click the sticker
 */
class StickerAdapter(private var stickerKeyboardListener: StickerKeyboardListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Sticker item list
     */
    var stickerItemList: List<BaseStickerItem> = mutableListOf()

    override fun getItemCount(): Int {
        return stickerItemList.size
    }

    /**
     * getItemViewType is not overridden, so RecyclerView's default always asks for type 0, and any
     * other type reaches the throw below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view: View =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_sticker_comment, parent, false)
                return StickerViewHolder(view)
            }
        }
        throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseStickerItem: BaseStickerItem = stickerItemList[position]
        when (holder) {
            is StickerViewHolder -> {
                // The cast requires every entry in stickerItemList to be a StickerItem; any other
                // BaseStickerItem subtype throws ClassCastException here.
                setUpStickerItem(holder, baseStickerItem as StickerItem)
            }
        }
    }

    private fun setUpStickerItem(stickerViewHolder: StickerViewHolder, stickerItem: StickerItem) {
        if (NovelReaderConfig.getInstance().nightMode) {
            stickerViewHolder.imgItemSticker.setBackgroundResource(R.drawable.selector_square_gray_transparent)
        } else {
            stickerViewHolder.imgItemSticker.setBackgroundResource(R.drawable.selector_square_black_transparent)
        }
        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded image on disk, and
        // loading into the same ImageView makes Glide drop the request that a recycled row started
        // for its earlier sticker.
        Glide
                .with(AppContextHolder.getInstance().context)
                .load(stickerItem.url)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(stickerViewHolder.imgItemSticker)

        // The listener is replaced on every bind, so a recycled row reports the sticker it now
        // shows, not the one it held before.
        stickerViewHolder.imgItemSticker.setOnClickListener {
            stickerKeyboardListener.onStickerClick(stickerItem)
        }
    }

    /**
     * Sticker keyboard listener
     */
    interface StickerKeyboardListener {
        fun onStickerClick(stickerItem: StickerItem)
    }
}
