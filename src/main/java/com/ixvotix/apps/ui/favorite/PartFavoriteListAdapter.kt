/*
 * Shows a list of StoryCollectionDao items as vertical novel cards. Each holder is built by
 * NovelVerticalCardViewHolder.create with the shared Glide RequestManager, and each row is bound
 * with the same NovelActionHandler. Callers swap in a whole new list through updateData.
 */
package com.ixvotix.apps.ui.favorite

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ixvotix.apps.data.model.story.StoryCollectionDao
import com.ixvotix.apps.ui.novelcommon.NovelActionHandler
import com.ixvotix.apps.ui.novelcommon.NovelVerticalCardViewHolder

class PartFavoriteListAdapter(
    private val glide: RequestManager,
    private val novelActionHandler: NovelActionHandler
): RecyclerView.Adapter<NovelVerticalCardViewHolder>() {

    var data: List<StoryCollectionDao> = emptyList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NovelVerticalCardViewHolder.create(parent, glide)

    override fun onBindViewHolder(holder: NovelVerticalCardViewHolder, position: Int) {
        // Every position is bound with the same fixed pair of boolean flags, so all cards in this
        // list are configured alike.
        holder.bind(data[position], novelActionHandler, true, false)
    }

    override fun getItemCount(): Int = data.size

    fun updateData(data: List<StoryCollectionDao>) {
        this.data = data
        // No diffing is done, so every visible row is rebound and item animations are lost on each
        // update.
        notifyDataSetChanged()
    }
    /**
     * Every position reports the single type 3333, so any holder can be reused for any row.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }

    companion object {
        const val VIEW_TYPE = 3333
    }
}
