/*
 * Feeds paged collection items into a RecyclerView. Each row is a CollectionItemViewHolder built
 * with the shared Glide request manager, and a bound row passes its item's id to onClick. Paging
 * compares old and new pages with diffCallback, so rows that have not changed are not bound again.
 */
package app.collection.dialog

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ixvotix.apps.data.model.collection.CollectionItemDao

class CollectionAdapter(
    private val glide: RequestManager,
    private val onClick: (id: String) -> Unit,
) : PagingDataAdapter<CollectionItemDao, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for a position whose page has not loaded yet, so that row is
        // left as it is.
        getItem(position)?.let { collectionItem ->
            (holder as CollectionItemViewHolder).bind(collectionItem, onClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CollectionItemViewHolder.create(parent, glide = glide)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CollectionItemDao>() {
            override fun areContentsTheSame(oldItem: CollectionItemDao, newItem: CollectionItemDao): Boolean {
                return oldItem == newItem
            }

            // Rows are matched by id alone; a matched pair is then checked with areContentsTheSame
            // to decide whether it needs binding again.
            override fun areItemsTheSame(oldItem: CollectionItemDao, newItem: CollectionItemDao): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
