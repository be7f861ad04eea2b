/*
 * Inflates the create-collection card and passes each tap on its card view to the callback given
 * to bind.
 */
package com.ixvotix.apps.ui.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemCreateCollectionCardBinding

class CreateCollectionViewHolder(
    private val binding: ItemCreateCollectionCardBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        onClick: (String) -> Unit,
    ) {

        binding.cardView.setOnClickListener {
            // The callback always receives an empty string, because this card has no text of its
            // own to pass.
            onClick.invoke("")
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
        ): CreateCollectionViewHolder {

            // attachToParent is false because RecyclerView adds the item view itself.
            val binding = ItemCreateCollectionCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return CreateCollectionViewHolder(
                binding
            )
        }
    }
}
