/*
 * Lists NovelCollectionDao entries, each bound by NovelCollectionViewHolder with the adapter's
 * NovelItemClickListener. updateData swaps in a new list and redraws everything. data returns that
 * same list, so callers can read exactly what is shown.
 */
package app.favorite

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import app.binding.events.NovelCollectionViewHolder
import app.binding.events.NovelItemClickListener

class NovelCollectionAdapter(private val glide: RequestManager,
                             private val novelActionHandler: NovelItemClickListener) : RecyclerView.Adapter<NovelCollectionViewHolder>() {
    private var items: List<NovelCollectionDao> = emptyList()
    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = NOVEL_ITEM_TYPE

    val data: List<NovelCollectionDao>
        get() = items

    fun updateData(data: List<NovelCollectionDao>) {
        this.items = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NovelCollectionViewHolder, position: Int) {
        val novel: NovelCollectionDao = items[position]
        // Passes the fixed flags true and false to every row, so all novels here are bound alike.
        holder.bind(novel, novelActionHandler, true, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = NovelCollectionViewHolder.create(parent)

    companion object {
        const val NOVEL_ITEM_TYPE = 3333
    }
}
