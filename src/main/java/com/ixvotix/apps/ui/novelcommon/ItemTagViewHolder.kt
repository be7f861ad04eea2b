/*
 * RecyclerView holder that shows one tag string, trimmed, behind a hash mark, so " tag " becomes
 * "#tag".
 */
package com.ixvotix.apps.ui.novelcommon

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.databinding.ItemTagBinding

class ItemTagViewHolder(private val binding: ItemTagBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(text: String) {
        binding.tvTag.text = "#${text.trim()}"
    }
}
