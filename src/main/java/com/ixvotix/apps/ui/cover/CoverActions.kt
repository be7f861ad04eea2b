/*
 * Top-level helpers that configure views on a novel cover screen. They attach click listeners that
 * forward to a CoverActionsHandler, fill chapter labels from state flags, and load cover images
 * through Glide. No function keeps state; each one writes straight into the view it receives, so
 * calling one again simply overwrites the earlier text, color, listener or image request. The text
 * and color helpers all pick a color with the same priority: banned first, then hidden, then
 * visited, then the default.
 */
package com.ixvotix.apps.ui.cover

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import analytics2.DecimalScale
import analytics2.toStringNumberFormatWithSuffix
import androidx.core.content.ContextCompat
import app.binding.events.ButtonType
import com.ixvotix.apps.util.TimeUtils
import app.ui.MiscUtils
import com.bumptech.glide.Glide
import app.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.ixvotix.apps.R
import com.ixvotix.apps.view.CustomFavoriteButton
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * The four private click handlers ignore the clicked view and each forwards to a single
 * CoverActionsHandler method.
 */
private fun openNovelWriterClick(actionsHandler: CoverActionsHandler, view: View) {
    actionsHandler.openNovelWriterPage()
}

private fun onAllCommentClick(actionsHandler: CoverActionsHandler, view: View) {
    actionsHandler.openCommentPage(isWrite = false, commentId = null)
}

/**
 * Opens the same comment page as onAllCommentClick, but with isWrite set to true; both pass a null
 * commentId.
 */
private fun onWriteCommentClick(actionsHandler: CoverActionsHandler, view: View) {
    actionsHandler.openCommentPage(isWrite = true, commentId = null)
}

private fun onReviewClick(actionsHandler: CoverActionsHandler, view: View) {
    actionsHandler.openReviewPage()
}

/**
 * Replaces any click listener already on the view with one for the matching ButtonType.
 */
fun setButtonClick(
    view: View,
    novelCoverButtonType: ButtonType,
    actionsHandler: CoverActionsHandler
) {
    // Only these four types get a listener; any other type falls into the empty else branch, which
    // leaves whatever listener the view already had.
    when (novelCoverButtonType) {
        ButtonType.BUTTON_NOVEL_WRITER -> {
            view.setOnClickListener { openNovelWriterClick(actionsHandler, it) }
        }
        ButtonType.BUTTON_ALL_COMMENT -> {
            view.setOnClickListener { onAllCommentClick(actionsHandler, it) }
        }
        ButtonType.BUTTON_WRITE_COMMENT -> {
            view.setOnClickListener { onWriteCommentClick(actionsHandler, it) }
        }
        ButtonType.REVIEW -> {
            view.setOnClickListener { onReviewClick(actionsHandler, it) }
        }
        else -> {}
    }
}

/**
 * The text is chosen first by isAccessibility and then by schedule state. The color is set
 * afterwards, independently of which text was chosen.
 */
fun setChapterRemainDay(
    textView: TextView,
    freeDuration: String?,
    isScheduled: Boolean,
    remainingDay: Int,
    isAccessibility: Boolean,
    isNightMode: Boolean,
    isBanned: Boolean,
    isHidden: Boolean,
    isVisitedChapter: Boolean
): Unit = with(textView) {
    if (isAccessibility) {
        // When remainingDay is 0 or negative, the accessibility branch leaves the TextView's
        // existing text unchanged.
        if (remainingDay > 0) {
            text = resources.getString(R.string.description_day_read_first, remainingDay)
        }
    } else {
        // A scheduled chapter with a non-empty freeDuration uses a hardcoded literal built around
        // freeDuration instead of a string resource. Every other case formats remainingDay into
        // the resource as it is, so a value of 0 is shown as 0.
        if (isScheduled && !freeDuration.isNullOrEmpty()) {
            val daysAdded = "อีก $freeDuration ติดเหรียญ"
            text = daysAdded
        } else {
            val daysAdded = remainingDay
            text =
                resources.getString(R.string.description_wait_day_read_first, daysAdded)
        }
    }
    // In night mode only a hidden (and not banned) chapter gets gray_dim, and every other case
    // gets gray_dark_primary. In day mode any of banned, hidden or visited gives
    // gray_dark_primary, and only an unflagged chapter gets gray_suva.
    if (isNightMode) {
        when {
            isBanned -> {
                setTextColor(ContextCompat.getColor(context, R.color.gray_dark_primary))
            }
            isHidden -> {
                setTextColor(ContextCompat.getColor(context, R.color.gray_dim))
            }
            isVisitedChapter -> {
                setTextColor(ContextCompat.getColor(context, R.color.gray_dark_primary))
            }
            else -> {
                setTextColor(ContextCompat.getColor(context, R.color.gray_dark_primary))
            }
        }
    } else {
        when {
            isBanned -> {
                setTextColor(ContextCompat.getColor(context, R.color.gray_dark_primary))
            }
            isHidden -> {
                setTextColor(ContextCompat.getColor(context, R.color.gray_dark_primary))
            }
            isVisitedChapter -> {
                setTextColor(ContextCompat.getColor(context, R.color.gray_dark_primary))
            }
            else -> {
                setTextColor(ContextCompat.getColor(context, R.color.gray_suva))
            }
        }
    }
}

/**
 * Passes both values through to the button: the count first, then the favorite status.
 */
fun setClickFavoriteButton(
    favButton: CustomFavoriteButton,
    countFavorite: Int,
    isFavorite: Boolean
) {
    favButton.setFavoriteCount(countFavorite)
    favButton.setStatusFavorite(isFavorite)
}

/**
 * A chapterId of 0 is treated as no chapter: the text is cleared and the current text color is
 * left untouched.
 */
fun setCoverChapterLastUpdateWithTotalCharacter(
    textView: TextView,
    chapterId: Int,
    dateLastUpdateNovel: String,
    totalCharacter: Int,
    isVisitedChapter: Boolean,
    isNightMode: Boolean,
    isBanned: Boolean,
    isHidden: Boolean
): Unit = with(textView) {
    if (chapterId != 0) {
        // For example, totalCharacter 0 gives only the last-update date. A positive count gives
        // the date, then the dot resource padded by two spaces on each side, then the count
        // formatted at DecimalScale.THOUSANDTHS.
        if (totalCharacter > 0) {
            text = resources.getString(
                R.string.novel_chapter_last_update,
                TimeUtils.dateString(dateLastUpdateNovel)
            ) +
                "  ${resources.getString(R.string.dot)}  " +
                resources.getString(
                    R.string.total_character,
                    totalCharacter.toStringNumberFormatWithSuffix(
                        DecimalScale.THOUSANDTHS
                    )
                )
        } else {
            text =
                resources.getString(R.string.novel_chapter_last_update, TimeUtils.dateString(dateLastUpdateNovel))
        }
        // The color rules here match setChapterRemainDay: hidden gets gray_dim in night mode, and
        // only an unflagged chapter gets gray_suva in day mode.
        if (isNightMode) {
            when {
                isBanned -> {
                    setTextColor(ContextCompat.getColor(context, R.color.gray_dark_primary))
                }
                isHidden -> {
                    setTextColor(ContextCompat.getColor(context, R.color.gray_dim))
                }
                isVisitedChapter -> {
                    setTextColor(ContextCompat.getColor(context, R.color.gray_dark_primary))
                }
                else -> {
                    setTextColor(ContextCompat.getColor(context, R.color.gray_dark_primary))
                }
            }
        } else {
            when {
                isBanned -> {
                    setTextColor(ContextCompat.getColor(context, R.color.gray_dark_primary))
                }
                isHidden -> {
                    setTextColor(ContextCompat.getColor(context, R.color.gray_dark_primary))
                }
                isVisitedChapter -> {
                    setTextColor(ContextCompat.getColor(context, R.color.gray_dark_primary))
                }
                else -> {
                    setTextColor(ContextCompat.getColor(context, R.color.gray_suva))
                }
            }
        }
    } else {
        text = ""
    }
}

/**
 * Loads the full image center-cropped and cross-fades from the placeholder to the loaded image.
 * Glide.with(imageView) ties the request to that view.
 */
fun setCoverFullImageBackground(
    imageView: ImageView,
    fullImageUrl: String,
    placeholderImage: Drawable?
) {
    Glide.with(imageView).load(fullImageUrl)
        .transition(withCrossFade())
        .apply(
            RequestOptions()
                .centerCrop()
                .placeholder(placeholderImage)
        ).into(imageView)
}

/**
 * Uses the same pipeline as the full image, but for the small image with a blur transform applied
 * after the center crop.
 */
fun setCoverSmallImageBackground(
    imageView: ImageView,
    smallImageUrl: String,
    placeholder: Drawable?
) {
    // Blurred background: radius 25, sampling 10
    Glide.with(imageView)
        .load(smallImageUrl)
        .transition(withCrossFade())
        .apply(
            RequestOptions()
                .centerCrop()
                .transform(BlurTransformation(25, 10))
                .placeholder(placeholder)
        ).into(imageView)
}

/**
 * A null chapterId is displayed as the formatted number 0.
 */
fun setTextChapterIdColor(
    textView: TextView,
    chapterId: Int?,
    isNightMode: Boolean,
    isBanned: Boolean,
    isHidden: Boolean,
    isVisitedChapter: Boolean
) {
    with(textView) {
        text = MiscUtils.numberFormat(chapterId ?: 0)

        if (isNightMode) {

            // In night mode a visited chapter gets white_smoke_primary and a hidden one gets
            // gray_charcoal. The day-mode branch below ignores isVisitedChapter entirely.
            when {
                isBanned -> {
                    setTextColor(ContextCompat.getColor(context, R.color.gray_dark_primary))
                }
                isHidden -> {
                    setTextColor(ContextCompat.getColor(context, R.color.gray_charcoal))
                }
                isVisitedChapter -> {
                    setTextColor(ContextCompat.getColor(context, R.color.white_smoke_primary))
                }
                else -> {
                    setTextColor(ContextCompat.getColor(context, R.color.gray_dark_primary))
                }
            }
        } else {
            when {
                isBanned -> {
                    setTextColor(ContextCompat.getColor(context, R.color.gray_dark_primary))
                }
                isHidden -> {
                    setTextColor(ContextCompat.getColor(context, R.color.gray_dark_primary))
                }
                else -> {
                    setTextColor(ContextCompat.getColor(context, R.color.gray_suva))
                }
            }
        }
    }
}
