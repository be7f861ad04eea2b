/*
 * Binds one story to a horizontal card row. It loads the thumbnail with Glide, fills in title,
 * writer, counts, category and update date, and sends tap, long-press and more-option taps to a
 * NovelActionHandler. In edit mode a checkbox appears whose state starts from the holder's
 * isChecked field, a tap on the card flips it, and a checked box reveals selectedView. Holders
 * come from create, and bind runs again for each story as rows are recycled, so the more-option
 * icon and checkbox visibility are set on both branches.
 */
package com.ixvotix.apps.ui.novelcommon

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.story.StoryCollectionDao
import com.ixvotix.apps.databinding.ItemNovelHorizontalCardBinding
import app.ui.MiscUtils
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.util.TimeUtils

import timber.log.Timber

class NovelHorizontalCardViewHolder(
    private val binding: ItemNovelHorizontalCardBinding,
    private val glide: RequestManager
) : RecyclerView.ViewHolder(binding.root) {


    companion object {
        fun create(parent: ViewGroup, glide: RequestManager): NovelHorizontalCardViewHolder {
            val binding = ItemNovelHorizontalCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NovelHorizontalCardViewHolder(binding, glide)
        }
    }

    /**
     * Read only by bind in edit mode to restore the checkbox; outside edit mode the box is reset
     * to unchecked whatever this holds.
     */
    var isChecked = false

    fun bind(
        storyCollectionDao: StoryCollectionDao,
        actionHandler: NovelActionHandler?,
        showMoreOption: Boolean = false,
        editMode: Boolean = false
    ) {

        // The placeholder follows the reader's night-mode setting at bind time;
        // DiskCacheStrategy.ALL caches both the source and the transformed image on disk.
        glide.load(storyCollectionDao.thumbnail.normal)
            .centerCrop()
            .placeholder(
                if (NovelReaderConfig.getInstance().nightMode) R.drawable.shape_rectangle_primary_bg_night_mode
                else R.drawable.shape_rectangle_primary_bg_day_mode
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.thumbnail)

        binding.apply {
            titleText.text = storyCollectionDao.title
            // Takes the first owner's alias, so owners must hold at least one entry.
            writerNameText.text = storyCollectionDao.owners[0].alias
            commentCountText.text =
                "${MiscUtils.numberFormat(storyCollectionDao.engagement.comment.overall)} ความเห็น"
            // The chapter count is followed by the end-status text from MiscUtils.getIsEndText for
            // state.end, in parentheses.
            chapterCountStatusText.text =
                "${MiscUtils.numberFormat(storyCollectionDao.totalChapter)} (${
                    MiscUtils.getIsEndText(
                        storyCollectionDao.state.end
                    )
                })"
            categoryText.text = "${storyCollectionDao.category.mainTitle} > ${storyCollectionDao.category.subTitle}"

            lastUpdateText.text = "อัปเดตล่าสุด ${TimeUtils.dateString(storyCollectionDao.updatedAt)}"

            rootContainer.setOnClickListener {
                Timber.tag("ADD_NOVEL").d("layoutNovelCard Click id : " + storyCollectionDao.id)
                // The handler is told first; then, in edit mode with the checkbox showing, the box
                // is flipped, which fires the change listener below and updates selectedView.
                actionHandler?.onItemNovelClickListener(storyCollectionDao.id)
                if (editMode && checkbox.isVisible) {
                    checkbox.isChecked = !checkbox.isChecked
                }
            }

            rootContainer.setOnLongClickListener {
                actionHandler?.onItemNovelLongClickListener(storyCollectionDao.id, storyCollectionDao.title)
                // Returning true consumes the long press, so a normal click does not also fire.
                true
            }

            if (showMoreOption) {
                moreOptionIcon.isVisible = true
                moreOptionIcon.setOnClickListener {
                    actionHandler?.onItemNovelMoreOptionClickListener(storyCollectionDao.id, storyCollectionDao.title)
                }
            } else {
                moreOptionIcon.isVisible = false
            }
        }

        if (editMode) {
            binding.checkbox.isVisible = true
            binding.checkbox.isChecked = isChecked

        } else {
            // Leaving edit mode clears the check and hides the selection overlay, so a recycled
            // row does not keep a stale selection.
            binding.checkbox.isVisible = false
            binding.checkbox.isChecked = false
            binding.selectedView.isVisible = false
        }

        // Set again on each bind, replacing the earlier listener; it only mirrors the checked
        // state onto selectedView.
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.selectedView.isVisible = true
            } else {
                binding.selectedView.isVisible = false
            }
        }
    }
}
