/*
 * Fills one campaign card from a NovelCollectionDao and wires its two click targets. bind is the
 * public entry and hands off to bindCard, which sets every view and attaches new listeners on each
 * call, because holders are recycled across stories. Every optional view is shown or hidden in
 * both branches, so a recycled card does not keep state from the previous story. A click on the
 * card logs the story's analytics and opens its cover screen; a click on the more-option view
 * forwards the story's id, title, owner alias string and type to the listener.
 */
package com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import analytics2.toAliasString
import analytics2.toStringNumberFormat
import analytics3.AnalyticsLogger
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.databinding.ItemNovelCampaignInfoCardBinding
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import ui.novelcommon.more.StoryMoreOptionListener

class NovelCampaignViewHolder(private val binding: ItemNovelCampaignInfoCardBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(
            parent: ViewGroup
        ): NovelCampaignViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = ItemNovelCampaignInfoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NovelCampaignViewHolder(view)
        }
        private fun onMoreOptionClick(
            moreOptionActionHandler: StoryMoreOptionListener,
            story: NovelCollectionDao,
            view: View
        ) {
            moreOptionActionHandler.onItemMoreOptionClickListener(
                story.id,
                story.title,
                story.owners.toAliasString(),
                story.type
            )
        }
        private fun onCoverClick(story: NovelCollectionDao, binding: ItemNovelCampaignInfoCardBinding, view: View) {
            // The analytics event is sent before the activity starts.
            AnalyticsLogger.instance.sendEventAnalytics(story.analytics)
            // The context comes from the card's root view, so the activity starts from the hosting
            // screen's context.
            val context = binding.root.context
            context.startActivity(NovelCoverContentActivity.starterIntent(context, story.id))
        }
    }

    /**
     * The order badge appears only when the story has an order.
     */
    private fun bindOrderNumber(novelItem: NovelCollectionDao) {
        val novelOrder = novelItem.order
        if(novelOrder != null) {
            binding.novelOrderText.text = novelOrder.toStringNumberFormat()
            binding.novelOrderText.show()
        } else {
            binding.novelOrderText.hide()
        }
    }

    private fun bindCard(story: NovelCollectionDao, moreOptionActionHandler: StoryMoreOptionListener, isDiscountType: Boolean) {
        // The lambda captures this story, so rebinding replaces it and a recycled card never opens
        // the previous story.
        binding.rootCardView.setOnClickListener {
            onCoverClick(story, binding, it)
        }
        binding.titleText.text = story.title
        binding.categoryText.text = story.category.subTitle
        binding.writerNameText.text = story.owners.toAliasString()
        // The text is also cleared when hidden, so an empty description never leaves the previous
        // story's text behind.
        if(story.description.isEmpty()) {
            binding.descriptionText.hide()
            binding.descriptionText.text = ""
        } else {
            binding.descriptionText.text = story.description.trim()
            binding.descriptionText.show()
        }
        // The normal-size thumbnail is loaded center-cropped into the image view.
        binding.thumbImage.loadUrlCenterCrop(binding.root.context, story.thumbnail.normal)
        bindOrderNumber(story)
        binding.optionMoreView.setOnClickListener { onMoreOptionClick(moreOptionActionHandler, story, it) }

        // The chip shows only when an ebook exists with a positive count: a count of 0 hides it,
        // and 12 fills the string with "12".
        if(story.ebook != null && story.ebook!!.totalEbook > 0) {
            val totalEbook = story.ebook!!.totalEbook
            binding.totalEbookChip.show()
            binding.totalEbookChip.text = binding.root.context.getString(R.string.campaign_total_ebook, totalEbook.toString())
        } else {
            binding.totalEbookChip.hide()
        }

        // The flag comes from the adapter, so the discount chip is either on every card or on
        // none.
        if(isDiscountType) {
            binding.discountChip.show()
        } else {
            binding.discountChip.hide()
        }
    }

    fun bind(
        story: NovelCollectionDao,
        moreOptionActionHandler: StoryMoreOptionListener,
        isDiscountType: Boolean
    ) {
        bindCard(story, moreOptionActionHandler, isDiscountType)
    }
}
