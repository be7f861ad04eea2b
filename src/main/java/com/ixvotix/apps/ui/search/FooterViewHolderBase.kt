/*
 * Declares an open RecyclerView holder base, whose nested LoadMoreViewHolder wraps the root view
 * of an inflated load-more row binding.
 */
package com.ixvotix.apps.ui.search

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixvotix.apps.databinding.ItemLoadMoreBinding

open class FooterViewHolderBase(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    class LoadMoreViewHolder(private val binding: ItemLoadMoreBinding) :
        FooterViewHolderBase(binding.root)
}
