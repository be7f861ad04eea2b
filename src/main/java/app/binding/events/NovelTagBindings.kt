/*
 * Binds novel tags into a RecyclerView of Material chips. setNovelTag builds a flat list with
 * createTagList, with optional published and sale badges ahead of the plain tags. It hands the
 * list to a TagListAdapter2, reusing one that is already attached. setChipTag styles a chip by
 * kind: badges get a coloured background and an icon but no click action. Plain tags get a hash
 * prefix, an outline that depends on night mode, and a click that passes the tag text to the
 * NovelActionHandler. setPriceOriginal separately shows a struck-through original price.
 */
package app.binding.events

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import analytics2.toStringNumberFormat
import app.binding.model.PublishedTagItem
import app.binding.model.TagListItem
import app.reader.ReaderSettings
import com.ixvotix.apps.R
import com.google.android.material.chip.Chip

/**
 * A tap on an item whose tag text is null does nothing.
 */
private fun onTagClick(tagItem: PublishedTagItem, eventAction: NovelActionHandler, v: View) {
  tagItem.tag?.let {
    eventAction.clickNovelTag(it)
  }
}


/**
 * Badges are added only when the tag list has at least one entry. For example, isPublished true,
 * sale false and tags a, b give publish badge, a, b. An empty tag list gives an empty result even
 * for a published novel.
 */
fun createTagList(novelTag: TagListItem?, context: Context): MutableList<PublishedTagItem> {
  val tagList = ArrayList<PublishedTagItem>()
  novelTag?.let { tag ->
    if (tag.tagList.isNullOrEmpty().not()) {
      if (tag.isPublished) {
        tagList.add(PublishedTagItem().apply {
          this.tag = context.resources.getString(R.string.title_publish_novel)
          this.isPublished = true
        })
      }
      if (tag.isDiscountCampaign) {
        tagList.add(PublishedTagItem().apply {
          this.tag = context.resources.getString(R.string.sale)
          this.isDiscountCampaign = true
        })
      }
      tag.tagList?.forEach {
        tagList.add(PublishedTagItem().apply {
          this.tag = it
        })
      }
    }
  }
  return tagList

}

fun setChipTag(
  view: Chip,
  isPublishedTag: Boolean,
  isDiscountCampaignTag: Boolean,
  tagItem: PublishedTagItem,
  eventAction: NovelActionHandler
) {
  // Clearing the listener first stops a recycled chip that held a plain tag from staying clickable
  // once it becomes a badge; only the plain branch sets a new listener.
  view.setOnClickListener(null)
  if (isPublishedTag) {
    view.text = tagItem.tag
    view.setTextColor(ContextCompat.getColorStateList(view.context, R.color.white))
    view.setChipBackgroundColorResource(R.color.yellow_sunglow)
    view.chipIcon = ContextCompat.getDrawable(view.context, R.drawable.ic_publish_novel)
    view.chipIconTint =
      ContextCompat.getColorStateList(view.context, R.color.white)
    view.isChipIconVisible = true
    view.chipStrokeWidth = 0f
  } else if (isDiscountCampaignTag) {
    view.text = tagItem.tag
    view.setTextColor(ContextCompat.getColorStateList(view.context, R.color.white))
    view.setChipBackgroundColorResource(R.color.red_tomato)
    view.chipIcon = ContextCompat.getDrawable(view.context, R.drawable.ic_flash)
    view.chipIconTint =
      ContextCompat.getColorStateList(view.context, R.color.white)
    view.isChipIconVisible = true
    view.chipStrokeWidth = 0f
  } else {
    view.text = "#${tagItem.tag}"
    // A recycled badge chip leaves its white text behind, so the chip's own text colour comes back.
    view.setTextColor(
      ContextCompat.getColorStateList(view.context, com.google.android.material.R.color.mtrl_chip_text_color)
    )
    // Night mode is read when the chip is bound, so a later switch shows only after the chip is
    // bound again.
    if (ReaderSettings.getInstance().nightMode) {
      view.setChipStrokeColor(
        ContextCompat.getColorStateList(
          view.context,
          R.color.gray_night_rider_primary
        )
      )
      view.setChipBackgroundColorResource(R.color.black_semi)
    } else {
      view.setChipStrokeColor(
        ContextCompat.getColorStateList(
          view.context,
          R.color.white_smoke_primary
        )
      )
      view.setChipBackgroundColorResource(R.color.white)
    }
    view.isChipIconVisible = false
    // The badge branches set width 0, so every branch sets a width and a reused chip never keeps
    // the other kind's outline.
    view.chipStrokeWidth = 2f
    view.setOnClickListener {
      onTagClick(tagItem, eventAction, it)
    }
  }
}

fun RecyclerView.setNovelTag(novelTag: TagListItem?, eventAction: NovelActionHandler) {
  if (novelTag != null) {
    // An attached TagListAdapter2 is reused as is, so it keeps the handler it was built with and
    // ignores the one passed here.
    val tagAdapter = adapter as? TagListAdapter2 ?: TagListAdapter2(eventAction)
    tagAdapter.setTagList(
      createTagList(
        novelTag = novelTag,
        context = context,
      )
    )
    // setTagList sends no change notification, so assigning the adapter again is what makes the
    // RecyclerView bind the new list.
    adapter = tagAdapter
    this.visibility = View.VISIBLE
  } else {
    // A null tag list hides the view. A later non-null list makes it visible again.
    this.visibility = View.GONE
  }
}

fun TextView.setPriceOriginal(priceOriginal: Int) {
  // Zero or a negative price leaves the text and paint flags as they were. The or keeps the other
  // flags, and calling it again changes nothing more.
  if (priceOriginal > 0) {
    text = priceOriginal.toStringNumberFormat()
    this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
  }
}
