/*
 * Feeds the fixed novel list to NovelCardViewHolder cards with a single view type;
 * onCreateViewHolder inflates a card without attaching it and onBindViewHolder fills it by
 * position.
 */
package app.ui.promotesection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.databinding.ItemNovelPromoteEbookListCardBinding

/**
 * The list is never diffed or replaced here; new data means a new adapter, as
 * NovelBannerEbookViewHolder does on each bind.
 */
class NovelCollectionAdapter(private val novelItemList: List<NovelCollectionDao>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = novelItemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val novel = novelItemList[position]
        (holder as NovelCardViewHolder).bind(novel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return NovelCardViewHolder(
            ItemNovelPromoteEbookListCardBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

}
