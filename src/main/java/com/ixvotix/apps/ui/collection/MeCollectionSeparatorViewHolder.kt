/*
 * Binds the header row of a collection list; its title and whether a create link appears depend on
 * which collection filter the list shows.
 */
package com.ixvotix.apps.ui.collection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemMeCollectionSeparatorBinding
import com.ixvotix.apps.ui.filter.FilterType

class MeCollectionSeparatorViewHolder(private val binding: ItemMeCollectionSeparatorBinding) : RecyclerView.ViewHolder(binding.root) {

	companion object {

		/**
		 * Inflates without attaching to the parent, because RecyclerView attaches each holder's
		 * view itself.
		 */
		fun create(parent: ViewGroup) = MeCollectionSeparatorViewHolder(
			ItemMeCollectionSeparatorBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			)
		)
	}

	fun bind(total: Int, filter: FilterType.CollectionList, onClick: (String) -> Unit) {

		// Only the created-collections filter shows the create link; every other filter gets the
		// saved title with the link removed from layout.
		if (filter == FilterType.CollectionList.LIST_ME_CREATE) {
			binding.titleText.text = binding.root.resources.getString(R.string.me_collection)
			binding.createText.visibility = View.VISIBLE
			binding.createText.setOnClickListener {
				onClick.invoke("")
			}
		} else {
			binding.titleText.text = binding.root.resources.getString(R.string.saved_collection)
			binding.createText.visibility = View.GONE
		}
	}
}
