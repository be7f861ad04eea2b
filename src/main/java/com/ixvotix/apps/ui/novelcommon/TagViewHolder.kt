/*
 * Holds one inline tag row; bind sets the tag item and calls executePendingBindings so the row
 * shows the new item at once instead of on the next frame.
 */
package com.ixvotix.apps.ui.novelcommon

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.databinding.ItemInlineTagBinding
import app.binding.model.PublishedTagItem

class TagViewHolder(private val binding: ItemInlineTagBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PublishedTagItem) {
        binding.setTagItem(item)
        binding.executePendingBindings()
    }
}
