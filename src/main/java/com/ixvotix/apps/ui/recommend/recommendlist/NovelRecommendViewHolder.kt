/*
 * Fills one recommendation card from a NovelCollectionDao and wires its card and more-option taps
 * to the action handler. Because holders are recycled, each bind sets the text and visibility of
 * the views it changes, so state from an earlier item does not carry over.
 */
package com.ixvotix.apps.ui.recommend.recommendlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.events.TagListAdapter
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import analytics2.toAliasString
import analytics2.toDateTimeStringWithLatestSuffix
import analytics2.toListTag
import analytics2.toStringNumberFormatWithSuffix
import campaign.isDiscountCampaign
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.databinding.ItemRecommendNovelCardBinding

class NovelRecommendViewHolder(private val binding: ItemRecommendNovelCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        novelCollectionDao: NovelCollectionDao,
        novelRecommendActionHandler: NovelRecommendActionHandler?
    ) {
        // Listeners are replaced on every bind so they capture the item currently shown. A null
        // handler makes taps do nothing.
        binding.cardView.setOnClickListener {
            novelRecommendActionHandler?.onItemNovelRecommendClickListener(
                novelCollectionDao.id,
                novelCollectionDao.analytics
            )
        }

        binding.ivNovelThumb.loadUrlCenterCrop(
            binding.root.context,
            novelCollectionDao.thumbnail.normal
        )
        binding.viewOptionMore.setOnClickListener {
            // Passes the owners' alias string as the writer name, which is the same text shown in
            // tvWriterName.
            novelRecommendActionHandler?.onItemNovelMoreOptionClickListener(
                novelCollectionDao.id,
                novelCollectionDao.title,
                novelCollectionDao.owners.toAliasString(),
                novelCollectionDao.type
            )
        }
        binding.tvNovelTitle.text = novelCollectionDao.title
        binding.tvCategory.text = novelCollectionDao.category.subTitle
        binding.tvWriterName.text = novelCollectionDao.owners.toAliasString()

        // An empty description hides the view and clears its text. A whitespace-only description
        // is not empty, so it is shown as its trimmed result.
        when (novelCollectionDao.description.isEmpty()) {
            true -> {
                binding.tvDescription.hide()
                binding.tvDescription.text = ""
            }
            else -> {
                binding.tvDescription.text = novelCollectionDao.description.trim()
                binding.tvDescription.show()
            }
        }

        binding.tvTotalChapter.text =
            novelCollectionDao.totalChapter.toStringNumberFormatWithSuffix()
        binding.tvViewer.text =
            novelCollectionDao.engagement.view.overall.toStringNumberFormatWithSuffix()
        binding.tvComment.text =
            novelCollectionDao.engagement.comment.overall.toStringNumberFormatWithSuffix()

        // Null tags hide the hashtag list. Otherwise a new TagListAdapter is built on each bind
        // from the tags plus the published and discount flags.
        novelCollectionDao.tags?.let { tags ->
            binding.recycleViewHashtag.apply {
                adapter = TagListAdapter(
                    tags.toListTag(
                        novelCollectionDao.state.published,
                        novelCollectionDao.isDiscountCampaign()
                    )
                )
                // Set explicitly because a recycled holder may have hidden this list for an
                // earlier item that had no tags.
                visibility = View.VISIBLE
            }
        } ?: binding.recycleViewHashtag.hide()

        // Shown on every bind.
        binding.tvDateTimeUpdate.show()
        binding.tvDateTimeUpdate.text =
            novelCollectionDao.updatedAt.toDateTimeStringWithLatestSuffix()
    }

    companion object
}
