/*
 * Sealed base for the more-options view holders; its single subclass exposes the row binding that
 * the adapter fills.
 */
package com.ixvotix.apps.ui.novelcommon.more

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemMoreOptionBinding

sealed class MoreOptionCollectionViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    class MoreOptionCollectionItemViewHolder(val binding: ItemMoreOptionBinding) :
        MoreOptionCollectionViewHolder(binding.root)
}
