/*
 * Recycler adapter that shows one data-bound card per novel held in its own copy of the list; each
 * card's binding gets the shared action handler as its event when created and its novel on every
 * bind.
 */
package app.novel4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.events.NovelActionHandler
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.databinding.ItemRecommendNovelCardListBinding

/**
 * Adapter of the horizontal recommended-novel row: one card per NovelCollectionDao, each card
 * bound with the listener as its event.
 */
class NovelRecommendAdapter(private val listener: NovelActionHandler) :
    RecyclerView.Adapter<NovelRecommendAdapter.NovelRecommendViewHolder>() {

    private val recommendNovelItemList: MutableList<NovelCollectionDao> = mutableListOf()

    fun setRecommendNovelItemList(novelList: List<NovelCollectionDao>) {
        // Copies the given list, so later changes to the caller's list show only after another
        // call; every card is then rebound.
        recommendNovelItemList.clear()
        recommendNovelItemList.addAll(novelList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NovelRecommendViewHolder {
        val binding = ItemRecommendNovelCardListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Set once per holder, since the handler never changes across binds.
        binding.setEvent(listener)
        return NovelRecommendViewHolder(binding)
    }

    override fun getItemCount(): Int = recommendNovelItemList.size

    override fun onBindViewHolder(holder: NovelRecommendViewHolder, position: Int) {
        holder.bind(recommendNovelItemList[position])
    }

    class NovelRecommendViewHolder(private val binding: ItemRecommendNovelCardListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NovelCollectionDao) {
            binding.setItem(item)
            // Applies the item now, so a recycled card never draws its previous novel for a frame.
            binding.executePendingBindings()
        }
    }
}
