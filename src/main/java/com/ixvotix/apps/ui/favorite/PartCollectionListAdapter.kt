/*
 * Renders the rows built by PartCollectionFavoriteConverter and picks a holder from each item's
 * type field. Existing collections use CollectionViewHolder with the Glide request manager. The
 * create entry uses CreateCollectionViewHolder. Both holders receive the same onClick callback.
 */
package com.ixvotix.apps.ui.favorite

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ixvotix.apps.ui.collection.CollectionViewHolder
import com.ixvotix.apps.ui.collection.CreateCollectionViewHolder

class PartCollectionListAdapter(
    private val glide: RequestManager,
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: List<BasePartCollectionItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PartCollectionItemType.TYPE_COLLECTION_ITEM -> CollectionViewHolder.create(parent, glide)
            PartCollectionItemType.TYPE_CREATE_COLLECTION_ITEM -> CreateCollectionViewHolder.create(parent)
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast to CollectionItem depends on getItemViewType having mapped this position's type
        // to CollectionViewHolder in onCreateViewHolder.
        val item = data[position]
        when (holder) {
            is CollectionViewHolder -> holder.bind(item as CollectionItem, onClick)
            is CreateCollectionViewHolder -> holder.bind(onClick)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }


    /**
     * Replaces the whole list and redraws every row, with no per-item diffing.
     */
    fun updateData(data: List<BasePartCollectionItem>) {
        this.data = data
        notifyDataSetChanged()
    }
}
