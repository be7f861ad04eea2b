/*
 * Adapter that lists plain tag strings through ItemTagViewHolder, with a single view type and a
 * null tagList treated as empty.
 */
package com.ixvotix.apps.ui.novelcommon

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.databinding.ItemTagBinding

class TagListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var tagList: List<String>? = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemTagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // item can be null only when tagList is null, which getItemCount already rules out; in
        // that case an empty string is bound.
        val item = tagList?.get(position)
        (holder as ItemTagViewHolder).bind(item ?:"")
    }

    override fun getItemCount() = tagList?.size ?:0
}
