/*
 * Binds rows of the novel recommendation list. StoryViewHolder fills a novel card from a Story;
 * tapping the card logs an analytics event and opens the cover screen, and the more-options button
 * hands the story to a callback. BannerViewHolder shows the banner list as a horizontal
 * RecyclerView that snaps to the start. RecyclerView reuses holders, so each bind sets every field
 * and visibility again, and one-time setup on the banner list is guarded so that repeated binds
 * don't stack it.
 */
package com.ixvotix.apps.ui.notification.novelrecommend

import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import analytics2.toDateTimeStringWithLatestSuffix
import analytics2.toListTag
import analytics2.toStringNumberFormatWithSuffix
import analytics3.AnalyticsLogger
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.banner2.LegacyBannerAdapter
import app.binding.events.TagListAdapter
import app.story.Story
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.analytics.AnalyticsItemDao
import com.ixvotix.apps.core.model.analytics.ParameterItemDao
import com.ixvotix.apps.core.model.banner.BannerItemDao
import com.ixvotix.apps.databinding.ItemNovelMainCardBinding
import com.ixvotix.apps.databinding.LayoutBannerListBinding
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import app.decoration.CustomHorizontalDecoration
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.ixvotix.apps.db.converter.DateTimeTypeConverters

/**
 * Each subclass binds one NotificationItem variant; the sealed hierarchy lets callers switch over
 * holders exhaustively.
 */
sealed class NotificationViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    class StoryViewHolder(
        private val binding: ItemNovelMainCardBinding,
        private val onMoreOptionClicked: (Story) -> Unit,
        private val context: Context
    ) : NotificationViewHolder(binding) {

        /**
         * Every view is set on both branches of each check, so a recycled card never keeps text or
         * visibility left over from the story it showed before.
         */
        fun bind(notification: NotificationItem.StoryItem) {
            val story = notification.story

            // The listener is replaced on each bind, so it captures the story currently shown
            // rather than an earlier one.
            binding.rootCardView.setOnClickListener { view ->
                openStoryFromClick(story, this, view)
            }

            binding.tvTitleNovel.text = story.title
            binding.tvCategory.text = story.categorySubTitle

            binding.tvWriterName.text = story.firstOwnersAlias

            // Only a truly empty string hides the description; text made of spaces passes the
            // check and is shown after trimming.
            if (story.description.isEmpty()) {
                binding.tvDescription.hide()
                binding.tvDescription.text = ""
            } else {
                binding.tvDescription.text = story.description.trim()
                binding.tvDescription.show()
            }

            // The rank badge is always hidden in this list, whatever the layout shows elsewhere.
            binding.topOrderLayout.hide()
            binding.tvOrder.hide()

            if (story.recommendTitle.isNotEmpty()) {
                binding.tvRecommendType.show()
                binding.tvRecommendType.text = story.recommendTitle
            } else {
                binding.tvRecommendType.hide()
            }

            binding.tvTotalChapter.text =
                story.totalChapter.toStringNumberFormatWithSuffix()

            binding.tvViewer.text =
                story.engagementViewMonth.toStringNumberFormatWithSuffix()

            binding.tvComment.text =
                story.engagementCommentOverall.toStringNumberFormatWithSuffix()

            val ivNewThumb = binding.ivNovelThumb
            ivNewThumb.loadUrlCenterCrop(context, story.thumbnailNormal)

            binding.tvDateTimeUpdate.text =
                DateTimeTypeConverters.fromOffsetDateTime(story.updatedAt).toDateTimeStringWithLatestSuffix()

            // Tags arrive as one comma-separated string, so "romance,drama" splits into two
            // entries before toListTag turns them into tag items using the story's published
            // state. A new layout manager and adapter are created on every bind.
            if (story.tags.isNotEmpty()) {
                val recycleView = binding.recycleViewHashtag
                recycleView.layoutManager = LinearLayoutManager(
                    recycleView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                recycleView.adapter = TagListAdapter(
                    tagList = story.tags.split(",").toListTag(
                        story.statePublished,
                        false
                    )
                )
                recycleView.visibility = View.VISIBLE
            } else {
                binding.recycleViewHashtag.visibility = View.GONE
            }

            // The click is routed through onMoreOptionClick, which calls the callback given to the
            // constructor.
            binding.viewOptionMore.setOnClickListener {
                onMoreOptionClick(this, story, it)
            }

        }

        /**
         * Logs an event built from the story's analytics name, card type, algorithm, page and
         * section, and only then starts the cover activity for item.storyId.
         */
        private fun openStoryFromClick(item: Story, holder: StoryViewHolder, view: View) {
            AnalyticsLogger.instance.sendEventAnalytics(
                AnalyticsItemDao(
                    name = item.analyticsName,
                    parameters = ParameterItemDao(
                        typeCard = item.analyticsTypeCard,
                        algo = item.analyticsAlgo,
                        page = item.analyticsPage,
                        section = item.analyticsSection
                    )
                )
            )
            // The activity is started with the context of the bound view rather than the context
            // passed to the constructor.
            val context = holder.binding.root.context
            context.startActivity(
                NovelCoverContentActivity.starterIntent(
                    context,
                    item.storyId
                )
            )
        }

        /**
         * Delegates to the constructor's callback, so the screen that owns the list decides what
         * the options menu does.
         */
        private fun onMoreOptionClick(holder: StoryViewHolder, item: Story, view: View) {
            holder.onMoreOptionClicked(item)
        }

    }

    class BannerViewHolder(
        private val binding: LayoutBannerListBinding,
        private val onBannerClicked: (BannerItemDao) -> Unit
    ) : NotificationViewHolder(binding) {

        fun bind(banner: NotificationItem.BannerItem) {
            // With an empty list the banner list is only hidden; whatever adapter it had before
            // stays attached.
            if (banner.item.isEmpty()) {
                binding.pagerBanner.visibility = View.GONE
            } else {
                with(binding.pagerBanner) {
                    visibility = View.VISIBLE
                    val mLayoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // When this RecyclerView sits inside another one, the layout manager
                    // prefetches two banners ahead while the outer list scrolls.
                    mLayoutManager.initialPrefetchItemCount = 2
                    layoutManager = mLayoutManager

                    adapter = LegacyBannerAdapter(banner.item, onBannerClicked)
                    // The same RecyclerView survives rebinding, so adding the spacing decoration
                    // every time would stack it and widen the gaps on each bind.
                    if (itemDecorationCount == 0) {
                        val outValue = TypedValue()
                        // The attribute is resolved with references followed, and its resource ID,
                        // not a color value, is what the decoration receives.
                        binding.root.context.theme.resolveAttribute(
                            R.attr.backgroundOffHiLightFalse,
                            outValue,
                            true
                        )
                        val space = resources.getDimensionPixelSize(R.dimen.margin_8dp)
                        addItemDecoration(
                            CustomHorizontalDecoration(
                                spaceSize = space,
                                backgroundColor = outValue.resourceId
                            )
                        )
                    }

                    // Each bind gives the banner list a fresh pool of its own, replacing any pool
                    // set by an earlier bind.
                    setRecycledViewPool(RecyclerView.RecycledViewPool())

                    // Attaching a SnapHelper installs an OnFlingListener, and attaching a second
                    // one throws IllegalStateException, so a non-null listener means snapping is
                    // already in place.
                    if (onFlingListener == null) {
                        val snapHelper = GravitySnapHelper(Gravity.START)
                        snapHelper.attachToRecyclerView(this)
                        snapHelper.setSnapToPadding(true)
                    }
                }

            }
        }

    }
}
