/*
 * Adapter that shows PublishedTagItem tags as inline tag rows. Each binding receives the shared
 * EventActions so the row layout can send events. tagList is assigned from outside, for example by
 * setNovelTag, and a null list counts as empty.
 */
package com.ixvotix.apps.ui.novelcommon

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.databinding.ItemInlineTagBinding
import app.binding.model.PublishedTagItem

class TagAdapter(private val eventActions: EventActions): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var tagList: List<PublishedTagItem>? = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // getItemViewType is not overridden, so 0 is the only view type; any other value throws.
        when (viewType) {
            0 -> {
                val binding = ItemInlineTagBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).also {
                    it.eventAction = eventActions
                }
                return TagViewHolder(binding)
            }
            else -> {
                throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
            }
        }
    }

    override fun getItemCount(): Int {
        return tagList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = tagList?.get(position)
        if (holder is TagViewHolder) {
            // Positions exist only while tagList is non-null because getItemCount returns 0
            // otherwise, so this cast receives a real item.
            holder.bind(item as PublishedTagItem)
        }
    }
}
