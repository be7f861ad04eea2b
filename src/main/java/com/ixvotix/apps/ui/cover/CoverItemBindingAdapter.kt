/*
 * Data-binding adapters that load cover images with Glide, wire click listeners by button type,
 * and fill chapter-date and favorite views. Layout XML calls each function through its custom
 * attribute names whenever the bound values change. Click handling goes to a
 * NovelCoverContentActionsHandler passed in from the layout.
 */
package com.ixvotix.apps.ui.cover

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ixvotix.apps.R
import com.ixvotix.apps.ui.novelcommon.ButtonType
import com.ixvotix.apps.util.TimeUtils
import com.ixvotix.apps.view.CustomFavoriteButton

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * With requireAll false, the adapter runs when only one of the two attributes is set in the
 * layout.
 */
@BindingAdapter(value = ["smallImageUrl", "placeholder"], requireAll = false)
fun setCoverSmallImageBackground(imageView: ImageView, smallImageUrl: String, placeholder: Drawable?) {
    // Glide.with(imageView) ties the request to the view's lifecycle, and into(imageView) cancels
    // any earlier request on the same view, so a rebind replaces the old load.
    Glide.with(imageView)
            .load(smallImageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(
                    RequestOptions()
                            .centerCrop()
                            .transform(CenterCrop(), BlurTransformation(25, 10))
                            .placeholder(placeholder)

            )
            .into(imageView)
}

/**
 * Same loading path as the small image, but with no blur, so only the center crop and cross-fade
 * apply.
 */
@BindingAdapter(value = ["fullImageUrl" ,"placeholderImage"], requireAll = false)
fun setCoverFullImageBackground(imageView: ImageView, fullImageUrl: String, placeholderImage: Drawable?) {
    Glide.with(imageView)
            .load(fullImageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(
                    RequestOptions()
                            .centerCrop()
                            .placeholder(placeholderImage)
                    )
            .into(imageView)
}

@BindingAdapter(value = ["novelCoverButtonType", "actionHandler"], requireAll = true)
fun setButtonClick(view: View, novelCoverButtonType: ButtonType, actionsHandler: NovelCoverContentActionsHandler) {

    // Button types not listed here set no listener, so the view keeps whatever click listener it
    // already had.
    when (novelCoverButtonType) {
        ButtonType.BUTTON_NOVEL_WRITER -> view.setOnClickListener { actionsHandler.openNovelWriterPage() }
        // Both comment buttons open the comment page at index 0; false opens it for reading and
        // true for writing.
        ButtonType.BUTTON_ALL_COMMENT -> view.setOnClickListener { actionsHandler.openCommentPage( false,0) }
        ButtonType.BUTTON_WRITE_COMMENT -> view.setOnClickListener { actionsHandler.openCommentPage( true,0) }
        ButtonType.REVIEW -> view.setOnClickListener { actionsHandler.openReviewPage() }
        else -> {}
    }
}

@BindingAdapter(value = ["chapterId", "dateLastUpdateNovel"], requireAll = true)
fun setCoverChapterLastUpdate(textView: TextView, chapterId: Int, dateLastUpdateNovel: String) {
    // A chapterId of 0 gives blank text, for example when the novel has no chapter yet, and then
    // the date string is not parsed at all.
    if (chapterId != 0) {
        val lastDate = TimeUtils.dateString(dateLastUpdateNovel)
        // The formatted date is filled into the novel_chapter_last_update string resource.
        textView.text = textView.resources.getString(R.string.novel_chapter_last_update, lastDate)
    } else textView.text = ""

}

@BindingAdapter(value = ["countFavorite", "isFavorite"], requireAll = true)
fun setClickFavoriteButton(favButton: CustomFavoriteButton, countFavorite: Int, isFavorite: Boolean = false) {

    // Pushes the count and the favorite state into the button; no click listener is attached here.
    favButton.setFavoriteCount(countFavorite)
    favButton.setStatusFavorite(isFavorite)

}
