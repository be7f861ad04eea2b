/*
 * Fills one promote card with a novel's thumbnail, optional order badge, title, category and
 * writer aliases, and on tap sends the novel's analytics event and then opens its cover screen by
 * id.
 */
package app.ui.promotesection

import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import analytics2.toAliasString
import analytics2.toStringNumberFormat
import analytics3.AnalyticsLogger
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.databinding.ItemNovelPromoteEbookListCardBinding
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import androidx.recyclerview.widget.RecyclerView

class NovelCardViewHolder(private val binding: ItemNovelPromoteEbookListCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private fun openNovelCover(story: NovelCollectionDao) {
        // The event is sent before the activity starts, so it is logged even if the screen change
        // is slow.
        AnalyticsLogger.instance.sendEventAnalytics(story.analytics)
        binding.root.context.apply {
            startActivity(
                NovelCoverContentActivity.starterIntent(
                    this,
                    story.id
                )
            )
        }
    }

    private fun bindOrder(novelItem: NovelCollectionDao) {
        // A null order hides the badge, so a recycled card never keeps the previous novel's
        // number.
        novelItem.order?.let {
            binding.tvNovelOrder.text = it.toStringNumberFormat()
            binding.tvNovelOrder.show()
        } ?: binding.tvNovelOrder.hide()
    }

    fun bind(novelItem: NovelCollectionDao) {
        binding.ivThumbnail.loadUrlCenterCrop(binding.root.context, novelItem.thumbnail.normal, true)
        bindOrder(novelItem)
        binding.tvTitle.text = novelItem.title
        binding.tvCategory.text = novelItem.category.subTitle
        binding.tvWriterName.text = novelItem.owners.toAliasString()
        // The listener is replaced on each bind so it always captures the novel now shown.
        binding.rootItemNovelPromoteEbookListCard.setOnClickListener { openNovelCover(novelItem) }
    }
}
