/*
 * Binds one StoryCollectionDao into a top-list card. It fills the text views, loads the thumbnail
 * through the shared Glide RequestManager and sets up a fresh tag adapter. It also attaches two
 * click listeners: one logs analytics and opens the cover screen, the other forwards the story's
 * id, title, first owner alias and type to the more-option handler. Instances come from create,
 * which inflates the layout without attaching it to the parent so RecyclerView can attach it.
 */
package com.ixvotix.apps.ui.top

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.story.StoryCollectionDao
import com.ixvotix.apps.databinding.ItemNovelTopCardListBinding
import app.ui.MiscUtils
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.libraries.firebase.DDLogEvent
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.novelcommon.TagListAdapter
import com.ixvotix.apps.ui.novelcommon.more.MoreOptionNovelActionHandler
import com.ixvotix.apps.util.TimeUtils

class NovelTopViewHolder (private val binding: ItemNovelTopCardListBinding, private val glide: RequestManager)
    : RecyclerView.ViewHolder(binding.root) {


    fun bind(story: StoryCollectionDao, moreOptionActionHandler: MoreOptionNovelActionHandler) {
        showNovelTop(story, moreOptionActionHandler)
    }

    private fun showNovelTop(story: StoryCollectionDao, moreOptionActionHandler: MoreOptionNovelActionHandler) {
        // The listener captures this story, and rebinding a recycled holder replaces it. The
        // analytics event is sent before the cover activity starts.
        binding.layoutNovelTopCardView.setOnClickListener {
            DDLogEvent.instance.sendEventNovelAnalytics(story.analytics)
            val context = binding.root.context
            context.startActivity(
                NovelCoverContentActivity.starterIntent(
                    context,
                    story.id
                )
            )
        }
        binding.tvTitleNovel.text = story.title
        binding.tvDescription.text = story.description

        // A recommendation label and the rank badge are exclusive. With recommend set, the label
        // shows and the badge and rank number are hidden; otherwise the reverse applies.
        if (story.recommend != null) {
            binding.tvRecommendType.visibility = View.VISIBLE
            binding.tvRecommendType.text = story.recommend?.title
            binding.ivBadgeTopOrder.visibility = View.GONE
            binding.tvTopOrder.visibility = View.GONE
        } else {
            binding.tvRecommendType.visibility = View.GONE
            binding.ivBadgeTopOrder.visibility = View.VISIBLE
            binding.tvTopOrder.visibility = View.VISIBLE
            // A null order leaves the rank text empty, while the badge stays visible.
            binding.tvTopOrder.text = story.order?.let { MiscUtils.numberFormat(it) } ?: ""
        }

        // Uses only the first entry of owners, so the list must not be empty. The more-option
        // click below reads the same entry.
        binding.tvWriterName.text = "โดย ${story.owners[0].alias}"
        binding.tvCategory.text = "หมวด ${story.category.subTitle}"
        // Shows monthly and overall view counts side by side, each passed through
        // MiscUtils.numberFormat.
        binding.tvView.text = "คนอ่าน ${MiscUtils.numberFormat(story.engagement.view.month)} / ${MiscUtils.numberFormat(story.engagement.view.overall)}"
        binding.tvComment.text = "${MiscUtils.numberFormat(story.engagement.comment.overall)} ความคิดเห็น"

        // The chapter count is followed by one of two status labels, chosen by state.end.
        binding.tvCountChapterAndStatus.text = "${MiscUtils.numberFormat(story.totalChapter)} ตอน (${if (story.state.end)"จบแล้ว" else "ยังไม่จบ"})"

        //set thumbnail novel
        glide.load(story.thumbnail.normal)
            .centerCrop()
            .placeholder(
                if (NovelReaderConfig.getInstance().nightMode)
                    R.drawable.shape_rectangle_primary_bg_night_mode
                else
                    R.drawable.shape_rectangle_primary_bg_day_mode
            )
            .into(binding.ivNovelThumb)

        // updatedAt is formatted by TimeUtils.dateTimeString after a fixed localized prefix.
        binding.tvDateTimeUpdate.text = "อัปเดตล่าสุด ${TimeUtils.dateTimeString(story.updatedAt)}"

        //hashtag recycleview
        binding.recycleViewHashtag.adapter = TagListAdapter().apply {
            // A new TagListAdapter is created on every bind, so tags from a previously bound story
            // are never reused.
            tagList = story.tags
        }

        binding.ivOptionMore.setOnClickListener {
            moreOptionActionHandler.onItemMoreOptionClickListener(story.id,story.title, story.owners[0].alias, story.type)
        }
    }

    companion object {

        /**
         * Passing false to inflate leaves attaching the view to RecyclerView. The parent is still
         * used for layout params.
         */
        fun create(parent: ViewGroup, glide: RequestManager): NovelTopViewHolder {
            val binding = ItemNovelTopCardListBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return NovelTopViewHolder(binding, glide)
        }

    }


    private var order = 1
}
