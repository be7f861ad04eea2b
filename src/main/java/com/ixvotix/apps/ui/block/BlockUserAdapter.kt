/*
 * A paged RecyclerView adapter that shows blocked-user rows. It builds each holder through
 * UserBlockViewHolder.create and passes the onClick callback to every bind, so a row's unblock
 * button reports its user id back to the owner.
 */
package com.ixvotix.apps.ui.block

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.core.model.writernovel.UserProfileCollectionDao

class BlockUserAdapter(
    private val onClick: (userId: Int) -> Unit
) : PagingDataAdapter<UserProfileCollectionDao, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The cast of getItem assumes there are no null placeholder items. BlockUserRepository
     * disables placeholders in its paging config.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UserBlockViewHolder).bind(getItem(position) as UserProfileCollectionDao, onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UserBlockViewHolder.create(parent)
    }

    override fun getItemViewType(position: Int): Int {
        // Every row returns the same layout id as its view type, so only one kind of holder is
        // ever created.
        return com.ixvotix.apps.R.layout.item_block_user_detail
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<UserProfileCollectionDao>() {
            // Rows count as the same item only when both userId and username match. Content
            // equality then falls back to the model's equals.
            override fun areItemsTheSame(oldItem: UserProfileCollectionDao, newItem: UserProfileCollectionDao): Boolean =
                    oldItem.userId == newItem.userId && oldItem.username == newItem.username

            override fun areContentsTheSame(oldItem: UserProfileCollectionDao, newItem: UserProfileCollectionDao): Boolean =
                    oldItem == newItem
        }
    }

}
