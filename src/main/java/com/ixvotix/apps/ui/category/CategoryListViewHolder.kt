/*
 * Sealed view holders, one per row binding, so code holding a CategoryListViewHolder can branch
 * exhaustively between the category row and the loading row.
 */
package com.ixvotix.apps.ui.category

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemCategoryListBinding
import com.ixvotix.apps.databinding.ItemCategoryLoadingListBinding

sealed class CategoryListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class ItemCategoryListViewHolder(val binding: ItemCategoryListBinding) :
        CategoryListViewHolder(binding.root) {}

    class ItemCategoryLoadingListViewHolder(val binding: ItemCategoryLoadingListBinding) :
        CategoryListViewHolder(binding.root)
}
