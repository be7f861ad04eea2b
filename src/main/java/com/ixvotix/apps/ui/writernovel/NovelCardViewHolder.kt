/*
 * Binds one novel record into a main card row of a RecyclerView. create inflates the card layout,
 * and bind fills the title, category, writer aliases, description, counters, thumbnail, update
 * time and tag list from the record. Taps on the card and on the more-options view go through
 * companion helpers to the NovelItemClickListener given at bind time, so the holder keeps no state
 * beyond its binding. A null record leaves every view and listener as the previous bind set it.
 */
package com.ixvotix.apps.ui.writernovel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import analytics2.toAliasString
import analytics2.toDateTimeStringWithLatestSuffix
import analytics2.toListTag
import analytics2.toStringNumberFormatWithSuffix
import analytics3.AnalyticsLogger
import app.binding.events.NovelItemClickListener
import app.binding.events.TagListAdapter
import campaign.isDiscountCampaign
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.databinding.ItemNovelMainCardBinding

class NovelCardViewHolder(private val binding: ItemNovelMainCardBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        story: NovelCollectionDao?,
        novelActionHandler: NovelItemClickListener,
    ) {
        bindStory(story, novelActionHandler)
    }

    private fun bindStory(
        dao: NovelCollectionDao?,
        novelActionHandler: NovelItemClickListener,
    ) {
        // With a null dao nothing runs, so a recycled holder keeps the previous novel's content
        // and click handlers.
        dao?.let { collectionDao ->
            binding.rootCardView.setOnClickListener { onCardClick(collectionDao, novelActionHandler, it) }
            binding.tvTitleNovel.text = collectionDao.title
            binding.tvCategory.text = collectionDao.category.subTitle
            binding.tvWriterName.text = collectionDao.owners.toAliasString()
            // The text is cleared as well as hidden so a recycled card cannot show the last
            // novel's description. A description made only of spaces is not empty, so the view is
            // shown with blank text after trim.
            if (collectionDao.description.isEmpty()) {
                binding.tvDescription.hide()
                binding.tvDescription.text = ""
            } else {
                binding.tvDescription.text = collectionDao.description.trim()
                binding.tvDescription.show()
            }
            // The chapter, view and comment counts all go through the same suffix formatter, so
            // they read in one style.
            binding.tvTotalChapter.text = collectionDao.totalChapter.toStringNumberFormatWithSuffix()
            binding.tvViewer.text =
                collectionDao.engagement.view.overall.toStringNumberFormatWithSuffix()
            binding.tvComment.text =
                collectionDao.engagement.comment.overall.toStringNumberFormatWithSuffix()
            binding.ivNovelThumb.loadUrlCenterCrop(
                binding.root.context,
                collectionDao.thumbnail.normal,
            )
            // Shown on every bind, whatever updatedAt holds.
            binding.tvDateTimeUpdate.show()
            binding.tvDateTimeUpdate.text = collectionDao.updatedAt.toDateTimeStringWithLatestSuffix()
            // A new TagListAdapter is built on each bind from the tags, the published state and
            // whether the novel is in a discount campaign.
            collectionDao.tags?.apply {
                binding.recycleViewHashtag.adapter =
                    TagListAdapter(this.toListTag(collectionDao.state.published, collectionDao.isDiscountCampaign()))
                binding.recycleViewHashtag.isVisible = true
            }
            // For null tags the list is only hidden. The adapter from an earlier bind stays
            // attached but is not visible.
            if (collectionDao.tags == null) {
                binding.recycleViewHashtag.hide()
            }
            binding.viewOptionMore.setOnClickListener { onMoreOptionClick(novelActionHandler, collectionDao, it) }
        }
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the item view to its parent itself.
         */
        fun create(parent: ViewGroup): NovelCardViewHolder {
            val binding =
                ItemNovelMainCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            return NovelCardViewHolder(binding)
        }

        /**
         * The analytics event is sent before the handler is told the id, so the event is logged
         * even if the handler then navigates away.
         */
        private fun onCardClick(
            dao: NovelCollectionDao,
            novelActionHandler: NovelItemClickListener,
            view: View,
        ) {
            AnalyticsLogger.instance.sendEventAnalytics(dao.analytics)
            novelActionHandler.onItemNovelClickListener(dao.id)
        }

        private fun onMoreOptionClick(
            novelActionHandler: NovelItemClickListener,
            dao: NovelCollectionDao,
            view: View,
        ) {
            // The aliases are rebuilt from owners at click time, the same way as the writer name
            // on the card.
            novelActionHandler.onItemNovelMoreOptionClickListener(
                dao.id,
                dao.title,
                dao.owners.toAliasString(),
                dao.type,
            )
        }
    }
}
