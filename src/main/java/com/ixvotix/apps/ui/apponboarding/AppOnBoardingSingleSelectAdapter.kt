package com.ixvotix.apps.ui.apponboarding

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.ui.apponboarding.model.AppOnBoardingNovelRecommendForeverTypeDao

class AppOnBoardingSingleSelectAdapter (
    private val categoryListItem: ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>,
    private val actionHandler : OnNovelCategoryClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compared directly with each item's groupCategory. Setting it does not redraw the list, so
     * visible rows keep their old style until they are bound again.
     */
    var categorySelectedId: Int = 0


    override fun getItemCount(): Int {
        return categoryListItem.size
    }

    /**
     * checked must be assigned before bind, which reads it to choose the style.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Get the category item
        val item = categoryListItem[position]

        // Cast the ViewHolder to the custom ViewHolder
        val viewHolder = holder as AppOnBoardingNovelRecommendViewHolder

        // Determine if the current item is checked
        viewHolder.checked = item.groupCategory == categorySelectedId

        // Bind the item to the ViewHolder
        viewHolder.bind(item, actionHandler)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppOnBoardingNovelRecommendViewHolder.create(parent)
    }

}
