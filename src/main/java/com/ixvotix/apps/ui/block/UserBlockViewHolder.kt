/*
 * Binds one blocked-user row. It loads the thumbnail center-cropped, shows the username with an @
 * prefix, and wires the unblock button to the adapter's callback.
 */
package com.ixvotix.apps.ui.block

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.core.model.writernovel.UserProfileCollectionDao
import com.ixvotix.apps.databinding.ItemBlockUserDetailBinding
import analytics2.loadUrlCenterCrop

class UserBlockViewHolder(
    private val binding: ItemBlockUserDetailBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UserProfileCollectionDao, onClick: (Int) -> Unit) {
        binding.ivUser.loadUrlCenterCrop(binding.root.context, item.thumbnail)
        binding.tvUserName.text = "@${item.username}"
        binding.btnUnBlock.setOnClickListener {
            // A null userId is reported as 0, so the callback always receives an Int.
            onClick(item.userId ?: 0)
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot set to false, because RecyclerView attaches the row view
         * itself.
         */
        fun create(parent: ViewGroup) = UserBlockViewHolder(
            ItemBlockUserDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
