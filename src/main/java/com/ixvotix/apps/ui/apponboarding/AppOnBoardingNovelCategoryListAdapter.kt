/*
 * Feeds onboarding category items into a RecyclerView and marks a row selected when its category
 * id is in a set of string ids. That set can be seeded from a saved-state Bundle. The list and the
 * set are public and mutable, so callers edit them directly.
 */
package com.ixvotix.apps.ui.apponboarding

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.ui.apponboarding.model.AppOnBoardingNovelRecommendForeverTypeDao

class AppOnBoardingNovelCategoryListAdapter(
    private val actionHandler : OnNovelCategoryClickListener,
    savedInstanceState: Bundle?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ids are stored as strings, so each item's groupCategory is converted with toString before
     * the lookup. A duplicate id is kept only once.
     */
    val categorySelectedIds = mutableSetOf<String>()
    var categoryListItem = arrayListOf<AppOnBoardingNovelRecommendForeverTypeDao>()


    /**
     * A null Bundle or a missing array leaves the set empty, so every row starts unchecked.
     */
    init {
        // Restore selected category
        savedInstanceState?.let { saveInstance ->
            saveInstance.getStringArray(STATE_CATEGORY_SELECTED_IDS)?.let { selectedIds ->
                categorySelectedIds.addAll(
                    selectedIds.toMutableSet()
                )
            }
        }
    }

    companion object {
        private const val STATE_CATEGORY_SELECTED_IDS = "AppOnBoardingNovelCategoryListAdapter:categorySelectedIds"
    }

    override fun getItemCount(): Int {
        return categoryListItem.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // checked is set before bind because bind reads it when it picks the row's colours.
        val item = categoryListItem[position]
        (holder as AppOnBoardingNovelRecommendViewHolder).checked = categorySelectedIds.contains(item.groupCategory.toString())
        (holder as AppOnBoardingNovelRecommendViewHolder).bind(item, actionHandler)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppOnBoardingNovelRecommendViewHolder.create(parent)
    }

}
