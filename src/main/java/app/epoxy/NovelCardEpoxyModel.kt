/*
 * Binds one novel entry onto a card: bind() hands the model's item and relay to bindItem, which
 * fills title, category, authors, description, counts, cover, update date and tags. An item with a
 * recommendation switches the card into a mode that hides rank, viewer stats and comment badge and
 * shows the recommendation title instead; otherwise the rank goes through bindOrder. Tapping the
 * card logs the item's analytics and opens the cover screen for its id, while tapping the
 * more-options view pushes the item into moreOptionRelay. Both item and moreOptionRelay are
 * lateinit and must be assigned before binding.
 */
package app.epoxy

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import analytics2.toAliasString
import analytics2.toDateTimeStringWithLatestSuffix
import analytics2.toListTag
import analytics2.toStringNumberFormat
import analytics2.toStringNumberFormatWithSuffix
import analytics3.AnalyticsLogger
import app.binding.events.TagListAdapter
import campaign.isDiscountCampaign
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.databinding.ItemNovelEpoxyMainCardBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.jakewharton.rxrelay3.Relay

abstract class NovelCardEpoxyModel : ViewBindingEpoxyModelWithHolder<ItemNovelEpoxyMainCardBinding>() {

    // Properties
    lateinit var item: NovelCollectionDao

    /**
     * Receives the bound item each time its more-options view is tapped.
     */
    lateinit var moreOptionRelay: Relay<NovelCollectionDao>

    /**
     * When false, the update date stays hidden even on non-recommended cards; recommended cards
     * hide it regardless of this flag.
     */
    var showDateTime: Boolean = true

    /**
     * Epoxy reuses views, so bindItem sets each visibility in both branches instead of relying on
     * what the layout or an earlier item left behind.
     */
    override fun ItemNovelEpoxyMainCardBinding.bind(context: Context) {

        // Bind item.
        bindItem(
            item = item,
            moreOptionRelay = moreOptionRelay,
            binding = this
        )

    }

}

/**
 * Ranks 1 to 3 get the medal layout with a tint picked by order - 1, so order 2 maps to index 1,
 * gray_silver_sand; any other value, including 0 or negatives, shows the plain text rank.
 */
private fun NovelCardEpoxyModel.bindOrder(
    order: Int,
    binding: ItemNovelEpoxyMainCardBinding
) {
    if (order in 1..3) {
        val colorList = arrayOf(R.color.yellow_gold, R.color.gray_silver_sand, R.color.brown_bronze)
        binding.topOrderLayout.show()
        binding.tvOrder.hide()
        binding.ivTopOrder.setColorFilter(ContextCompat.getColor(binding.root.context, colorList[order - 1]))
        binding.tvTopOrder.text = order.toStringNumberFormat()
    } else {
        binding.topOrderLayout.hide()
        binding.tvOrder.show()
        binding.tvOrder.text = order.toStringNumberFormat()
    }
}

/**
 * Comment icon and count are toggled together so they never show half a badge.
 */
private fun NovelCardEpoxyModel.setBadgeVisibility(
    visibility: Int,
    binding: ItemNovelEpoxyMainCardBinding,

) {
    binding.ivComment.visibility = visibility
    binding.tvComment.visibility = visibility
}

/**
 * Viewer icon and count are toggled together; tvViewer still gets its text later even while
 * hidden.
 */
private fun NovelCardEpoxyModel.setStatsVisibility(
    visibility: Int,
    binding: ItemNovelEpoxyMainCardBinding,
) {
    binding.ivViewer.visibility = visibility
    binding.tvViewer.visibility = visibility
}

private fun NovelCardEpoxyModel.bindItem(
    item: NovelCollectionDao?,
    moreOptionRelay: Relay<NovelCollectionDao>,
    binding: ItemNovelEpoxyMainCardBinding
) {

    // A null item returns early, leaving texts and listeners from the previous bind in place.
    item ?: return

    /**
     * Set card clickable.
     */
    binding.layoutNovelCardView.setOnClickListener {
        openNovelCover(
            novelItem = item,
            binding = binding,
            view = it,
        )
    }

    /**
     * Novel title.
     */
    binding.tvTitleNovel.text = item.title

    /**
     * Novel category.
     */
    binding.tvCategory.text = item.category.subTitle

    /**
     * Author's name.
     */
    binding.tvWriterName.text = item.owners.toAliasString()

    // The text is cleared when hidden so a reused view keeps no earlier description; a description
    // of only spaces passes this check and is shown trimmed to nothing.
    if (item.description.isEmpty()) {
        binding.tvDescription.hide()
        binding.tvDescription.text = ""
    } else {
        binding.tvDescription.text = item.description.trim()
        binding.tvDescription.show()
    }

    /**
     *  Recommended novel.
     */
    val recommendNovel = item.recommend
    // A recommendation wins over ranking: the order is not shown even when the item has one.
    if (recommendNovel != null) {

        /**
         * Recommend type.
         */
        binding.tvRecommendType.show()
        binding.tvRecommendType.text = recommendNovel.title

        /**
         * Order.
         */
        binding.topOrderLayout.hide()
        binding.tvOrder.hide()

        /**
         * Stats.
         */
        setStatsVisibility(View.GONE, binding)

        /*
         * Comment badge.
         */
        setBadgeVisibility(View.GONE, binding)

    } else {

        binding.tvRecommendType.hide()

        /**
         * Order.
         */
        item.order?.let {
            bindOrder(order = it, binding = binding)
        } ?: run {
            binding.topOrderLayout.hide()
            binding.tvOrder.hide()
        }

        /**
         * Stats.
         */
        setStatsVisibility(View.VISIBLE, binding)

        /**
         * Comment badge.
         */
        setBadgeVisibility(View.VISIBLE, binding)

    }

    /**
     * Total chapters.
     */
    binding.tvTotalChapter.text = item.totalChapter.toStringNumberFormatWithSuffix()

    /**
     * Total views.
     */
    binding.tvViewer.text = item.engagement.view.overall.toStringNumberFormatWithSuffix()

    /**
     * Comment counts.
     */
    binding.tvComment.text = item.engagement.comment.overall.toStringNumberFormatWithSuffix()

    /**
     * Cover.
     */
    binding.ivNovelThumb.loadUrlCenterCrop(
        context = binding.root.context,
        url = item.thumbnail.normal
    )

    // Reads the visibility the recommend branch above just set, so this check must stay after that
    // branch.
    if (binding.tvRecommendType.visibility == View.GONE && showDateTime) {

        /**
         * DateTime.
         */
        binding.tvDateTimeUpdate.show()
        binding.tvDateTimeUpdate.text = item.updatedAt.toDateTimeStringWithLatestSuffix()

    } else {
        binding.tvDateTimeUpdate.hide()
    }

    /**
     * Hashtag and write status.
     */
    item.tags?.let { hashtag ->

        binding.recycleViewHashtag.adapter = TagListAdapter(
            tagList = hashtag.toListTag(
                isPublished = item.state.published,
                isDiscountCampaign = item.isDiscountCampaign()
            )
        )

        binding.recycleViewHashtag.visibility = View.VISIBLE

    } ?: binding.recycleViewHashtag.hide()

    // The listener captures this bind's item, so it is replaced on each rebind.
    binding.viewOptionMore.setOnClickListener {
        emitMoreOption(
            relay = moreOptionRelay,
            novelItem = item,
            view = it
        )
    }

}

/**
 * Emitter
 */
private fun NovelCardEpoxyModel.emitMoreOption(
    relay: Relay<NovelCollectionDao>,
    novelItem: NovelCollectionDao,
    view: View
) {
    // A Relay has no completion or error state, so it keeps accepting taps for the life of the
    // model.
    relay.accept(novelItem)
}

/**
 * Opening.
 */
private fun NovelCardEpoxyModel.openNovelCover(
    novelItem: NovelCollectionDao,
    binding: ItemNovelEpoxyMainCardBinding,
    view: View
) {

    // The analytics event is sent before the screen opens, using the item's own analytics payload.
    AnalyticsLogger.instance.sendEventAnalytics(
        analyticsItemDao = novelItem.analytics,
    )

    val context = binding.root.context
    // The cover screen is started from the card's context with the novel id passed as storyId.
    context.startActivity(
        NovelCoverContentActivity.starterIntent(
            context = context,
            storyId = novelItem.id,
        )
    )

}
