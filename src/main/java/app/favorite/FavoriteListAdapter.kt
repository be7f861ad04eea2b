/*
 * Renders the mixed ListType list built by CollectionListFactory as collection cards and a
 * create-collection card. Each item's type decides its view type. onCreateViewHolder turns 0 into
 * a CollectionCardViewHolder that loads images through the shared glide RequestManager and 1 into
 * a CreateCollectionViewHolder, and throws for any other value. onBindViewHolder then picks the
 * binding by holder class, and both holders get the same onClick callback.
 */
package app.favorite

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import com.ixvotix.apps.ui.collection.CollectionCardViewHolder
import com.ixvotix.apps.ui.collection.CreateCollectionViewHolder

class FavoriteListAdapter(private val glide: RequestManager,
                          private val onClick: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<ListType> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is CollectionCardViewHolder -> {
                // Relies on every type-0 item being a CollectionListItem, since any other subclass
                // here throws ClassCastException. A null collectionItem leaves the row unbound.
                val collectionItem: CollectionItemDao? = (item as CollectionListItem).collectionItem
                if (collectionItem != null) {
                    holder.bind(collectionItem, onClick)
                }
            }
            is CreateCollectionViewHolder -> {
                holder.bind(onClick)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> CollectionCardViewHolder.create(parent, glide)
            1 -> CreateCollectionViewHolder.create(parent)
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

    fun updateData(data: List<ListType>) {
        this.items = data
        notifyDataSetChanged()
    }
}
