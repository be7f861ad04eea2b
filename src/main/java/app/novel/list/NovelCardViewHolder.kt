/*
 * Fills one novel card in a list from a NovelCollectionDao: title, category, writer aliases,
 * description, a recommendation label or a rank badge, counts, thumbnail, update time and tags. It
 * also sets the card's click handlers. `bind` hands the work to `bindStory`, which chooses between
 * the recommend layout and the ranked layout, then decides whether to show the update time. View
 * holders are reused, so each branch sets both the shown and hidden state of its views; stale
 * values from an earlier item cannot remain. A null story changes nothing, so the views keep
 * whatever they showed before.
 */
package app.novel.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.events.TagListAdapter
import analytics2.hide
import analytics2.show
import analytics2.toAliasString
import analytics2.toDateTimeStringWithLatestSuffix
import analytics2.toListTag
import analytics2.toStringNumberFormat
import analytics2.toStringNumberFormatWithSuffix
import analytics2.loadUrlCenterCrop
import campaign.isDiscountCampaign
import analytics3.AnalyticsLogger
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.databinding.ItemNovelMainCardBinding
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import ui.novelcommon.more.StoryMoreOptionListener

class NovelCardViewHolder(
    private val binding: ItemNovelMainCardBinding,
    private val context: Context,
    private var showDateTime: Boolean,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only ranks 1 to 3 use the tinted top-order layout, tinted by index order - 1; for example,
     * order 2 picks gray_silver_sand. Any other value, including 0 or a negative, is shown as
     * plain text in tvOrder.
     */
    private fun setOrderBadge(order: Int) {
        if (order in 1..3) {
            val textColor = arrayOf(R.color.yellow_gold, R.color.gray_silver_sand, R.color.brown_bronze)
            binding.topOrderLayout.show()
            binding.tvOrder.hide()
            binding.ivTopOrder.setColorFilter(ContextCompat.getColor(binding.root.context, textColor[order - 1]))
            binding.tvTopOrder.text = order.toStringNumberFormat()
        } else {
            binding.topOrderLayout.hide()
            binding.tvOrder.show()
            binding.tvOrder.text = order.toStringNumberFormat()
        }
    }

    /**
     * Shows or hides the comment icon and the comment count together.
     */
    private fun setTopInfoVisibility(visibility: Int) {
        binding.ivComment.visibility = visibility
        binding.tvComment.visibility = visibility
    }

    /**
     * Shows or hides the viewer icon and the viewer count together.
     */
    private fun setStatsVisibility(visibility: Int) {
        binding.ivViewer.visibility = visibility
        binding.tvViewer.visibility = visibility
    }

    private fun bindStory(story: NovelCollectionDao?, moreOptionActionHandler: StoryMoreOptionListener) {
        story?.let {
            // The listener is set again on every bind, so a reused card opens the story it now
            // shows.
            binding.rootCardView.setOnClickListener { view ->
                openStory(it, binding, view)
            }

            binding.tvTitleNovel.text = it.title
            binding.tvCategory.text = it.category.subTitle

            binding.tvWriterName.text = it.owners.toAliasString()

            // The check is on the untrimmed text, so a description of only spaces is still shown,
            // as an empty trimmed string.
            if (it.description.isEmpty()) {
                binding.tvDescription.hide()
                binding.tvDescription.text = ""
            } else {
                binding.tvDescription.text = it.description.trim()
                binding.tvDescription.show()
            }

            // A recommended story shows its label and hides the rank badge, the viewer count and
            // the comment count.
            if (it.recommend != null) {
                binding.tvRecommendType.show()
                binding.tvRecommendType.text = it.recommend!!.title

                binding.topOrderLayout.hide()
                binding.tvOrder.hide()
                setStatsVisibility(View.GONE)
                setTopInfoVisibility(View.GONE)

            } else {
                binding.tvRecommendType.hide()
                // A story with no order hides both badge views, but the viewer and comment counts
                // stay visible.
                if (it.order != null) {
                    setOrderBadge(it.order!!)
                } else {
                    binding.topOrderLayout.hide()
                    binding.tvOrder.hide()
                }
                setStatsVisibility(View.VISIBLE)
                setTopInfoVisibility(View.VISIBLE)
            }

            binding.tvTotalChapter.text = it.totalChapter.toStringNumberFormatWithSuffix()
            binding.tvViewer.text = it.engagement.view.overall.toStringNumberFormatWithSuffix()
            binding.tvComment.text = it.engagement.comment.overall.toStringNumberFormatWithSuffix()

            binding.ivNovelThumb.loadUrlCenterCrop(context, it.thumbnail.normal)

            // This reads the visibility set in the recommend branch above, so it must stay after
            // that branch. The time shows only when the label is GONE and showDateTime is true.
            if (binding.tvRecommendType.visibility == View.GONE && showDateTime) {
                binding.tvDateTimeUpdate.show()
                binding.tvDateTimeUpdate.text = it.updatedAt.toDateTimeStringWithLatestSuffix()
            } else {
                binding.tvDateTimeUpdate.hide()
            }

            // The tags are copied to a local value so the null check can smart-cast them. A new
            // adapter is built on every bind.
            val tags = it.tags
            if (tags != null) {
                binding.recycleViewHashtag.adapter = TagListAdapter(
                    tags.toListTag(it.state.published, it.isDiscountCampaign())
                )
                binding.recycleViewHashtag.visibility = View.VISIBLE
            } else {
                binding.recycleViewHashtag.hide()
            }

            // The click passes on the story bound here, so a reused card reports its current
            // story.
            binding.viewOptionMore.setOnClickListener { view ->
                openMoreOptions(moreOptionActionHandler, it, view)
            }

        }
    }

    /**
     * The analytics event is sent before the cover activity starts. The context comes from the
     * card's own view, not from the constructor.
     */
    private fun openStory(resource: NovelCollectionDao, binding: ItemNovelMainCardBinding, view: View) {
        AnalyticsLogger.instance.sendEventAnalytics(resource.analytics)
        val context: Context = binding.root.context
        val starter = NovelCoverContentActivity.starterIntent(context, resource.id)
        context.startActivity(starter)
    }

    /**
     * The listener gets the id, title, joined writer aliases and type. It does not get the whole
     * story.
     */
    private fun openMoreOptions(moreOptionActionHandler: StoryMoreOptionListener, story: NovelCollectionDao, view: View) {
        moreOptionActionHandler.onItemMoreOptionClickListener(
            story.id,
            story.title,
            story.owners.toAliasString(),
            story.type,
        )
    }

    fun bind(story: NovelCollectionDao?, moreOptionActionHandler: StoryMoreOptionListener) {
        bindStory(story, moreOptionActionHandler)
    }

    companion object {
        /**
         * The layout is inflated from the parent's context without attaching it, because
         * RecyclerView attaches the views itself. showDateTime is true unless the caller passes
         * false.
         */
        fun create(parent: ViewGroup, context: Context, showDateTime: Boolean = true): NovelCardViewHolder {
            return NovelCardViewHolder(
                ItemNovelMainCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), context, showDateTime
            )
        }

    }

}
