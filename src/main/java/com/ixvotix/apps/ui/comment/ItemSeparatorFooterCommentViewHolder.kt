/*
 * Holder for the footer separator row; it keeps no state and only inflates its layout.
 */
package com.ixvotix.apps.ui.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemSeparatorFooterCommentBinding

class ItemSeparatorFooterCommentViewHolder(
    binding: ItemSeparatorFooterCommentBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(
            parent: ViewGroup
        ): ItemSeparatorFooterCommentViewHolder {
            // attachToRoot is false because RecyclerView adds the view itself. Inflating with the
            // parent still applies its layout params.
            return ItemSeparatorFooterCommentViewHolder(
                ItemSeparatorFooterCommentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
