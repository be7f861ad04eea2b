/*
 * Binds the header row of a collection list. Its title and create action depend on the filter, and
 * only LIST_ME_CREATE shows the create text and wires it to the caller's callback.
 */
package com.ixvotix.apps.ui.collection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import app.novel3.NovelListType
import com.ixvotix.apps.databinding.ItemMeCollectionSeparatorBinding

class CollectionSeparatorViewHolder(private val binding : ItemMeCollectionSeparatorBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Calls the callback with an empty string instead of a collection id.
     */
    private fun handleSeparatorClick(onClick: (String) -> Unit, view: View) {
        onClick("")
    }

    fun bind(total : Int, filter : NovelListType, onClick: (String) -> Unit) {
        if (filter == NovelListType.LIST_ME_CREATE) {
            binding.titleText.text = binding.root.resources.getString(R.string.me_collection)
            binding.createText.visibility = View.VISIBLE
            binding.createText.setOnClickListener { view ->
                handleSeparatorClick(onClick, view)
            }
        } else {
            binding.titleText.text = binding.root.resources.getString(R.string.saved_collection)
            // Visibility is set in both branches, so a recycled holder never keeps the create text
            // from an earlier bind.
            binding.createText.visibility = View.GONE
        }
    }

    companion object {

        fun create(parent: ViewGroup): CollectionSeparatorViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemMeCollectionSeparatorBinding.inflate(
                inflater,
                parent,
                false
            )
            return CollectionSeparatorViewHolder(binding)
        }
    }
}
