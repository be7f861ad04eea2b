/*
 * Sealed set of row holders for the coin list. Each subclass keeps the view binding for one row
 * layout. The adapter builds one per view type and matches on the subclass when binding a row.
 */
package com.ixvotix.apps.ui.wallet

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.databinding.ItemCoinLoadingListBinding
import com.ixvotix.apps.databinding.ItemCoinPolicyBinding
import com.ixvotix.apps.databinding.ItemGoogleCoinListBinding

sealed class CoinItemListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    class GooglePlayCoinItemViewHolder(val binding: ItemGoogleCoinListBinding) : CoinItemListViewHolder(binding.root)
    class PolicyCoinItemViewHolder(val binding: ItemCoinPolicyBinding) : CoinItemListViewHolder(binding.root)
    class LoadingCoinItemViewHolder(val binding: ItemCoinLoadingListBinding) : CoinItemListViewHolder(binding.root)
}
