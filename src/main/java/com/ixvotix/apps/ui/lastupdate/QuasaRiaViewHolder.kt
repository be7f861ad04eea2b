/*
 * Fills one list row from a story: its text fields, view and comment counts, chapter count and
 * status, thumbnail, update time and tags. It also attaches two click actions. Tapping the card
 * sends the story's analytics and then opens the cover screen for its id. Tapping the more button
 * passes the id, title, first owner's alias and type to the handler. Views are reused, so bind
 * must run on every reuse, and each listener captures the story from the most recent bind.
 */
package com.ixvotix.apps.ui.lastupdate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.story.StoryCollectionDao
import com.ixvotix.apps.databinding.ItemQuasaRiaListBinding
import app.ui.MiscUtils
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.libraries.firebase.DDLogEvent
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.novelcommon.TagListAdapter
import com.ixvotix.apps.ui.novelcommon.more.MoreOptionNovelActionHandler
import com.ixvotix.apps.util.TimeUtils

class QuasaRiaViewHolder(
        private val binding: ItemQuasaRiaListBinding,
        private val glide: RequestManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every view and listener is set again on each call, so a recycled row shows nothing left over
     * from an earlier story.
     */
    fun bind(
            story: StoryCollectionDao,
            moreOptionActionHandler: MoreOptionNovelActionHandler
    ) {
        showQuasaRia(story, moreOptionActionHandler)
    }

    private fun showQuasaRia(
            dataLastUpdate: StoryCollectionDao,
            moreOptionActionHandler: MoreOptionNovelActionHandler
    ) {
        // The listener is replaced on each bind, so a click always refers to the story bound most
        // recently. The analytics event is sent before the activity starts.
        binding.layoutQuasaRiaCardView.setOnClickListener {
            DDLogEvent.instance.sendEventNovelAnalytics(dataLastUpdate.analytics)
            // The row's own view supplies the context that builds and starts the intent.
            with(binding.root) {
                context.startActivity(NovelCoverContentActivity.starterIntent(
                        context,
                        dataLastUpdate.id
                ))
            }
        }
        binding.tvTitleNovel.text = dataLastUpdate.title
        binding.tvDescription.text = dataLastUpdate.description

        // recommend is smart-cast to non-null inside this branch. Setting GONE in the other branch
        // stops a recycled row from showing a previous story's label and frees its space.
        if (dataLastUpdate.recommend != null) {
            binding.tvRecommendType.visibility = View.VISIBLE
            binding.tvRecommendType.text = dataLastUpdate.recommend.title
        } else {
            binding.tvRecommendType.visibility = View.GONE
        }

        // This expects owners to hold at least one entry; an empty list would throw here.
        binding
                .tvWriterName
                .text = "โดย ${dataLastUpdate.owners[0].alias}"
        binding
                .tvCategory
                .text = "หมวด ${dataLastUpdate.category.subTitle}"
        // Shows this month's views, then the overall views, each passed through
        // MiscUtils.numberFormat.
        binding
                .tvView
                .text = "คนอ่าน ${MiscUtils.numberFormat(dataLastUpdate.engagement.view.month)} / ${
            MiscUtils.numberFormat(dataLastUpdate.engagement.view.overall)
        }"
        binding.tvComment.text =
                "${MiscUtils.numberFormat(dataLastUpdate.engagement.comment.overall)} ความคิดเห็น"
        // The chapter count is followed by a status chosen by state.end: "finished" when true,
        // "not finished" otherwise.
        binding
                .tvCountChapterAndStatus
                .text = "${MiscUtils.numberFormat(dataLastUpdate.totalChapter)} ตอน (${
            if (dataLastUpdate.state.end) {
                "จบแล้ว"
            } else {
                "ยังไม่จบ"
            }
        })"

        // The placeholder follows the night-mode setting at bind time and is shown until the
        // thumbnail loads; centerCrop fills the image view.
        glide.load(dataLastUpdate.thumbnail.normal)
                .centerCrop()
                .placeholder(
                        if (NovelReaderConfig.getInstance().nightMode) {
                            R.drawable.shape_rectangle_primary_bg_night_mode
                        } else {
                            R.drawable.shape_rectangle_primary_bg_day_mode
                        }
                )
                .into(binding.ivNovelThumb)

        binding.tvDateTimeUpdate.text = "อัปเดตล่าสุด ${TimeUtils.dateTimeString(dataLastUpdate.updatedAt)}"

        // A new TagListAdapter is built on every bind, and its tagList is set before the adapter
        // is attached.
        binding.recycleViewHashtag.adapter = TagListAdapter().run {
            this.tagList = dataLastUpdate.tags
            this
        }

        // This uses owners[0] as well, so it needs the same non-empty owners list.
        binding.ivOptionMore.setOnClickListener {
            moreOptionActionHandler
                    .onItemMoreOptionClickListener(
                            dataLastUpdate.id,
                            dataLastUpdate.title,
                            dataLastUpdate.owners[0].alias,
                            dataLastUpdate.type
                    )
        }
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the row to the parent itself.
         */
        fun create(
                parent: ViewGroup,
                glide: RequestManager
        ): QuasaRiaViewHolder {

            val view = ItemQuasaRiaListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
            return QuasaRiaViewHolder(view, glide)
        }
    }
}
