/*
 * Feeds a RecyclerView from a list of category rows, each of which is either a loading placeholder
 * or a selectable category, told apart by the item's type number. getItemViewType reads that
 * number, onCreateViewHolder turns it into the matching holder, and onBindViewHolder casts the
 * item to the class that holder expects. Category rows receive the action handler when they are
 * created. When bound, they get a background and text color chosen from their selection state and
 * the global night-mode setting.
 */
package com.ixvotix.apps.ui.category

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.util.AppContextHolder
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemCategoryListBinding
import com.ixvotix.apps.databinding.ItemCategoryLoadingListBinding
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.model.recycler.BaseCategoryListItem
import com.ixvotix.apps.model.recycler.CategoryListItem
import com.ixvotix.apps.model.recycler.CategoryLoadingListItem
import com.ixvotix.apps.ui.category.CategoryListViewHolder.ItemCategoryListViewHolder
import com.ixvotix.apps.ui.category.CategoryListViewHolder.ItemCategoryLoadingListViewHolder

class CategoryListAdapter constructor(private val categoryActionHandler: CategoryActionHandler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is a plain property, so assigning a new list does not notify the RecyclerView by
     * itself; a refresh has to be requested separately.
     */
    var categoryListItem: List<BaseCategoryListItem> = ArrayList()
    /**
     * Any view type other than 0 or 1 throws a NullPointerException, so every item's type must be
     * one of those two values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // 0: loading placeholder, 1: category item
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ItemCategoryLoadingListBinding>(
                    inflater,
                    R.layout.item_category_loading_list,
                    parent,
                    false
                )
                ItemCategoryLoadingListViewHolder(binding)
            }
            1 -> {
                val binding = ItemCategoryListBinding.inflate(inflater, parent, false)
                // All category rows share the one handler passed to the adapter, and it is set
                // once per holder, not on every bind.
                binding.setActionHandler(categoryActionHandler)
                ItemCategoryListViewHolder(binding)
            }
            else -> throw NullPointerException(
                "View Type " + viewType + " doesn't match with any existing order detail type"
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return categoryListItem[position].type
    }

    override fun getItemCount(): Int {
        return categoryListItem.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below assume type 0 items are CategoryLoadingListItem and type 1 items are
        // CategoryListItem; a mismatch throws ClassCastException.
        val novelListItem: BaseCategoryListItem = categoryListItem[position]
        if(holder is ItemCategoryLoadingListViewHolder){
            val loadingItem = novelListItem as CategoryLoadingListItem
            setupItemCategoryLoading(loadingItem)
        }else if (holder is ItemCategoryListViewHolder){
            val item = novelListItem as CategoryListItem
            setupItemCategoryList(holder, item)
        }
    }
    private fun setupItemCategoryList(holder: ItemCategoryListViewHolder, categoryListItem: CategoryListItem){
        val binding = holder.binding
        binding.setItem(categoryListItem)
        // Runs the pending binding now, so the row shows this item straight away instead of on the
        // next frame.
        binding.executePendingBindings()
        // Both branches set both colors, so a recycled holder never keeps the previous row's look.
        // For example, a selected row in night mode gets a gray_tundora background and
        // gray_gainsboro text, while an unselected day row gets white and gray_dark_primary.
        if(categoryListItem.isSelected){
            if (NovelReaderConfig.getInstance().nightMode) {
                holder.binding.viewSelectorItem.setBackgroundColor(ContextCompat.getColor(
                    AppContextHolder.getInstance().context, R.color.gray_tundora))

                holder.binding.tvCategoryItem.setTextColor(ContextCompat.getColor(
                    AppContextHolder.getInstance().context,
                    R.color.gray_gainsboro
                ))
            } else {
                holder.binding.viewSelectorItem.setBackgroundColor(ContextCompat.getColor(
                    AppContextHolder.getInstance().context, R.color.BackgroundCream))

                holder.binding.tvCategoryItem.setTextColor(ContextCompat.getColor(
                    AppContextHolder.getInstance().context, R.color.gray_night_rider_light
                ))
            }
        }else {
            if (NovelReaderConfig.getInstance().nightMode) {
                holder.binding.viewSelectorItem.setBackgroundColor(ContextCompat.getColor(
                    AppContextHolder.getInstance().context, R.color.black_semi))

                holder.binding.tvCategoryItem.setTextColor(ContextCompat.getColor(
                    AppContextHolder.getInstance().context, R.color.gray_suva
                ))
            } else {
                holder.binding.viewSelectorItem.setBackgroundColor(ContextCompat.getColor(
                    AppContextHolder.getInstance().context, R.color.white))

                holder.binding.tvCategoryItem.setTextColor(ContextCompat.getColor(
                    AppContextHolder.getInstance().context, R.color.gray_dark_primary
                ))
            }
        }
    }

    private fun setupItemCategoryLoading(categoryLoadingListItem: CategoryLoadingListItem){

    }
}
