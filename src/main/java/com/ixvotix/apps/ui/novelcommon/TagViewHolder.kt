package com.ixvotix.apps.ui.novelcommon

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.databinding.ItemInlineTagBinding
import com.ixvotix.apps.model.recycler.TagItem

class TagViewHolder(private val binding: ItemInlineTagBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TagItem) {
        binding.tagItem = item
        // Applies the binding at once so the row reflects this tag before RecyclerView measures
        // it.
        binding.executePendingBindings()
    }
}
