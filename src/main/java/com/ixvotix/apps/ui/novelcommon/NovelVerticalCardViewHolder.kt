/*
 * Fills one novel card from a StoryCollectionDao. bind loads the thumbnail through the shared
 * Glide RequestManager, sets the title, the first owner's alias and the category subtitle, and
 * sends card clicks, long clicks and the optional more-option tap to a NovelActionHandler. In edit
 * mode a checkbox is shown, and its checked state shows or hides the viewSelected overlay. Outside
 * edit mode the checkbox and the overlay are both hidden. create inflates the layout, and bind
 * runs again each time a holder is reused for another item.
 */
package com.ixvotix.apps.ui.novelcommon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.story.StoryCollectionDao
import com.ixvotix.apps.databinding.ItemNovelVerticalCardBinding
import com.ixvotix.apps.libraries.Config.NovelReaderConfig

class NovelVerticalCardViewHolder(
    private val binding: ItemNovelVerticalCardBinding,
    private val glide: RequestManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Selection state that bind copies into the checkbox when edit mode is on; bind only reads it
     * and never writes the checkbox state back.
     */
    var isChecked: Boolean = false

    fun bind(
        storyCollectionDao: StoryCollectionDao,
        actionHandler: NovelActionHandler?,
        showMoreOption: Boolean = false,
        editMode: Boolean = false) {

        // The placeholder follows the reader's night-mode setting at bind time, and
        // DiskCacheStrategy.ALL caches both the source image and the center-cropped result.
        glide.load(storyCollectionDao.thumbnail.normal)
            .centerCrop()
            .placeholder(if (NovelReaderConfig.getInstance().nightMode) R.drawable.shape_rectangle_primary_bg_night_mode else R.drawable.shape_rectangle_primary_bg_day_mode)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivThumbnail)

        binding.tvTitle.text = storyCollectionDao.title
        // owners must hold at least one entry, or this index throws.
        binding.tvWriterName.text = storyCollectionDao.owners[0].alias
        binding.tvCategory.text = storyCollectionDao.category.subTitle

        binding.cardView.setOnClickListener {
            actionHandler?.onItemNovelClickListener(storyCollectionDao.id)

            // In edit mode a tap also flips the checkbox, which through the listener below shows
            // or hides the overlay; the handler is notified first either way.
            if (editMode && binding.checkbox.visibility == View.VISIBLE) {
                binding.checkbox.isChecked = !binding.checkbox.isChecked
            }
        }

        binding.cardView.setOnLongClickListener {
            actionHandler?.onItemNovelLongClickListener(storyCollectionDao.id, storyCollectionDao.title)
            // Returning true consumes the long press, so a click does not also fire after it.
            true
        }

        if (showMoreOption) {
            binding.ivMoreOption.visibility = View.VISIBLE
            binding.ivMoreOption.setOnClickListener {
                actionHandler?.onItemNovelMoreOptionClickListener(storyCollectionDao.id, storyCollectionDao.title)
            }
        } else {
            binding.ivMoreOption.visibility = View.GONE
        }

        // Outside edit mode the checkbox is unchecked and the overlay hidden, so a reused view
        // does not keep an earlier selection.
        if (editMode) {
            binding.checkbox.visibility = View.VISIBLE
            binding.checkbox.isChecked = this.isChecked
        } else {
            binding.checkbox.visibility = View.GONE
            binding.checkbox.isChecked = false
            binding.viewSelected.visibility = View.GONE
        }

        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.viewSelected.visibility = View.VISIBLE
            } else {
                binding.viewSelected.visibility = View.GONE
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, glide: RequestManager): NovelVerticalCardViewHolder {
            // attachToParent is false because RecyclerView adds the item view itself.
            val binding = ItemNovelVerticalCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NovelVerticalCardViewHolder(binding, glide)
        }
    }
}
