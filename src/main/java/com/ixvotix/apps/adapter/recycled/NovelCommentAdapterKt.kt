/*
 * Binds the three kinds of comment row created by `NovelCommentAdapter`. The detail binder fills
 * the text fields and loads the avatar. It then picks one of two reply summaries, depending on
 * whether the story's writer is among the replies, shows or hides the sticker, and styles the row
 * for the current theme. It also attaches a click that opens `NovelCommentActivity` for that
 * comment. All functions read the night-mode flag from `NovelReaderConfig` and the context from
 * `AppContextHolder` at bind time. Every branch sets each view it touches, so a recycled holder
 * never keeps state from an earlier row.
 */
@file:JvmName("NovelCommentAdapterKt")

package com.ixvotix.apps.adapter.recycled

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.util.AppContextHolder
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.NovelCommentActivity
import com.ixvotix.apps.helper.DateHelper
import app.ui.DateUtils
import app.ui.MiscUtils
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.model.recycler.NovelCommentDetailItem
import de.hdodenhof.circleimageview.CircleImageView
import com.ixvotix.apps.viewholder.NovelCommentDetailViewHolder
import com.ixvotix.apps.viewholder.NovelCommentEmptyViewHolder
import com.ixvotix.apps.viewholder.NovelCommentLoadingViewHolder

fun setUpNovelCommentDetailItem(holder: NovelCommentDetailViewHolder, novelCommentDetailItem: NovelCommentDetailItem,
                                position: Int) {
    // The layout is made visible on every bind so that a recycled holder always shows it.
    holder.layoutCommentDetailItem.visibility = View.VISIBLE
    holder.tvUserNameUser.text = novelCommentDetailItem.alliasName
    holder.tvMessageComment.text = novelCommentDetailItem.messageText
    // The comment number is shown with a `#` prefix and is formatted by `MiscUtils.numberFormat`.
    holder.tvIdComment.text = "#${MiscUtils.numberFormat(novelCommentDetailItem.primaryIndex)}"
    val commentDateTime = DateUtils.toCalendar(novelCommentDetailItem.commentDateTime)
    // The stored date-time is turned into a Calendar, and the pattern string is passed unchanged
    // to `DateHelper.formating`.
    holder.tvDateTime.text = DateHelper.formating(commentDateTime, "%d %*_m %*_y / %_h:%i น.")
    // A positive chapter shows its number in parentheses, for example chapter 7 gives "(… 7)". A
    // chapter of zero or below clears the label so a recycled row does not show an old chapter.
    if (novelCommentDetailItem.chapter > 0) {
        holder.tvFromChapter.text = "(จากตอนที่ ${novelCommentDetailItem.chapter})"
    } else {
        holder.tvFromChapter.text = ""
    }
    loadImageUser(novelCommentDetailItem.urlAvatar, holder.imgUserPrimary)
    //Set Sub Comment for 3 user
    if (novelCommentDetailItem.subComment == null) {
        // With no replies, all three reply avatars and the writer name are hidden, and only the
        // plain reply label is shown.
        holder.imgUserSecond.visibility = View.GONE
        holder.imgUserThird.visibility = View.GONE
        holder.imgUserFourth.visibility = View.GONE
        holder.tvWriterNameReply.visibility = View.GONE
        holder.tvCountReply.text = "ตอบกลับ"
    } else {
        // All three slots are hidden first because both helpers below only ever make slots
        // visible, and a recycled row may still show avatars from an earlier comment.
        holder.imgUserSecond.visibility = View.GONE
        holder.imgUserThird.visibility = View.GONE
        holder.imgUserFourth.visibility = View.GONE
        val mListHolderImageViewSubUser = arrayOf(holder.imgUserSecond, holder.imgUserThird, holder.imgUserFourth)
        // A result of -1 means the writer did not reply, so the avatars of ordinary repliers are
        // shown instead.
        val positionWriter = checkWriterInSubComment(novelCommentDetailItem)
        if (positionWriter != -1) {
            setSubCommentWriter(mListHolderImageViewSubUser, novelCommentDetailItem, positionWriter, holder)
        } else {
            setSubCommentUser(novelCommentDetailItem, mListHolderImageViewSubUser, holder)
        }
    }
    //Set Sticker Comment
    if (novelCommentDetailItem.urlSticker == null) {
        // A null sticker URL hides the sticker view, and any other value loads it with Glide.
        holder.imgStickerMessageComment.visibility = View.GONE
    } else {
        holder.imgStickerMessageComment.visibility = View.VISIBLE
        Glide.with(AppContextHolder.getInstance().context)
                .load(novelCommentDetailItem.urlSticker)
                .into(holder.imgStickerMessageComment)
    }
    val mContext = AppContextHolder.getInstance().context
    // Both branches style the same text views and all three avatar borders, so switching theme and
    // rebinding fully restyles a recycled row.
    if (NovelReaderConfig.getInstance().nightMode == true) {
        holder.layoutMessageComment.setBackgroundResource(R.drawable.shape_rectangle_corners_bg_night_mode)
        holder.tvUserNameUser.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextBlack3))
        holder.tvDateTime.setTextColor(ContextCompat.getColor(mContext, R.color.DekDDarkGrey))
        holder.tvFromChapter.setTextColor(ContextCompat.getColor(mContext, R.color.DekDDarkGrey))
        holder.tvMessageComment.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextBlack3))
        holder.tvCountReply.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextNormalGray))
        holder.tvWriterNameReply.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextNormalGray))
        holder.tvIdComment.setTextColor(ContextCompat.getColor(mContext, R.color.Tundora))
        //set border color night-mode
        val mColor = Color.argb(255, 31, 31, 31)
        // The border colour matches the theme background: opaque grey (31, 31, 31) in night mode
        // and opaque white in day mode.
        holder.imgUserSecond.setBorderColor(mColor)
        holder.imgUserThird.setBorderColor(mColor)
        holder.imgUserFourth.setBorderColor(mColor)
    } else {
        holder.layoutMessageComment.setBackgroundResource(R.drawable.shape_rectangle_corners_bg_day_mode)
        holder.tvUserNameUser.setTextColor(ContextCompat.getColor(mContext, R.color.GrayBrow))
        holder.tvDateTime.setTextColor(ContextCompat.getColor(mContext, R.color.Silver))
        holder.tvFromChapter.setTextColor(ContextCompat.getColor(mContext, R.color.GrayBrow))
        holder.tvMessageComment.setTextColor(ContextCompat.getColor(mContext, R.color.GrayBrow))
        holder.tvWriterNameReply.setTextColor(ContextCompat.getColor(mContext, R.color.GrayBrow))
        holder.tvCountReply.setTextColor(ContextCompat.getColor(mContext, R.color.DekDOrange))
        holder.tvIdComment.setTextColor(ContextCompat.getColor(mContext, R.color.NightModeTextNormalGray))
        //set border color day-mode
        val mColor = Color.argb(255, 255, 255, 255)
        holder.imgUserSecond.setBorderColor(mColor)
        holder.imgUserThird.setBorderColor(mColor)
        holder.imgUserFourth.setBorderColor(mColor)
    }
    //onClick
    holder.layoutSubComment.setOnClickListener {
        // A new listener is set on every bind and captures this item, so the click always opens
        // the comment currently shown. The extras carry the story id, chapter, comment index and
        // `false` for showing the keyboard.
        val intentNovelCommentActivity = Intent(mContext, NovelCommentActivity::class.java)
        intentNovelCommentActivity.putExtra("com.ixvotix.apps.EXTRA_STORY_ID", novelCommentDetailItem.storyId)
        intentNovelCommentActivity.putExtra("com.ixvotix.apps.EXTRA_CHAPTER_ID", novelCommentDetailItem.chapter)
        intentNovelCommentActivity.putExtra("com.ixvotix.apps.EXTRA_PRIMARY_ID_COMMENT", novelCommentDetailItem.primaryIndex)
        intentNovelCommentActivity.putExtra("com.ixvotix.apps.EXTRA_SHOW_KEYBOARD", false)
        // The context comes from AppContextHolder, not from an Activity. Starting an activity from a
        // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        intentNovelCommentActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK //open comment detail
        mContext.startActivity(intentNovelCommentActivity)
    }
}

/**
 * Walks the replies in order and uses `mCountImageShow` as the slot index, adding one for every
 * reply, including repeats from the same user. A user's avatar appears only at that user's first
 * reply, so a repeat leaves its slot hidden. For example, replies by A, A and B fill slot 0 with
 * A, leave slot 1 hidden and put B in slot 2. The function relies on `subComment` having no more
 * entries than the three slots.
 */
private fun setSubCommentUser(novelCommentDetailItem: NovelCommentDetailItem,
                              holderImageViewSubUser: Array<CircleImageView>,
                              holder: NovelCommentDetailViewHolder) {
    // Only the keys are read, to tell whether a user has already been shown.
    val mExistUserId = hashMapOf<Int, String>()
    var mCountImageShow = 0
    novelCommentDetailItem.subComment!!.forEach {
        if (it.userId in mExistUserId.keys == false) {
            holderImageViewSubUser[mCountImageShow].visibility = View.VISIBLE
            loadImageUserReply(it.avatar, holderImageViewSubUser[mCountImageShow])
            mExistUserId[it.userId] = it.aliasName
        }
        mCountImageShow += 1
    }
    holder.tvWriterNameReply.visibility = View.GONE
    // `secondaryLastIndex` is the number shown next to the reply label, so a value of 5 reads "  5
    // …", and 0 shows only the plain label.
    if (novelCommentDetailItem.secondaryLastIndex != 0) {
        holder.tvCountReply.text = "  ${novelCommentDetailItem.secondaryLastIndex} คนตอบกลับ"
    } else {
        holder.tvCountReply.text = "  ตอบกลับ"
    }
}

/**
 * Shows only the writer's avatar, in the first slot, together with the writer's name. The other
 * two slots stay hidden, as the caller set them.
 */
private fun setSubCommentWriter(holderImageViewSubUser: Array<CircleImageView>, novelCommentDetailItem: NovelCommentDetailItem,
                                positionWriter: Int, holder: NovelCommentDetailViewHolder) {
    holderImageViewSubUser[0].visibility = View.VISIBLE
    loadImageUserReply(novelCommentDetailItem.subComment!![positionWriter].avatar,
            holderImageViewSubUser[0])
    holder.tvWriterNameReply.visibility = View.VISIBLE
    holder.tvWriterNameReply.text = novelCommentDetailItem.subComment!![positionWriter].aliasName
    // One is taken off the count for the writer, who is already named, so 4 shows "and 3 more …".
    // A value of 1 or below shows the plain label.
    if (novelCommentDetailItem.secondaryLastIndex > 1) {
        holder.tvCountReply.text = "  และอีก ${novelCommentDetailItem.secondaryLastIndex - 1} คนตอบกลับ"
    } else {
        holder.tvCountReply.text = "  ตอบกลับ"
    }
}

/**
 * Swaps the loading placeholder's oval and rectangle backgrounds between their night-mode and
 * day-mode drawables.
 */
fun setUpNovelCommentLoadingItem(holder: NovelCommentLoadingViewHolder) {
    if (NovelReaderConfig.getInstance().nightMode) {
        holder.viewUserCommentLoading.setBackgroundResource(R.drawable.shape_oval_bg_night_mode)
        holder.viewDetailCommentLoading.setBackgroundResource(R.drawable.shape_rectangle_corners_bg_night_mode)
    } else {
        holder.viewUserCommentLoading.setBackgroundResource(R.drawable.shape_oval_bg_day_mode)
        holder.viewDetailCommentLoading.setBackgroundResource(R.drawable.shape_rectangle_corners_bg_day_mode)
    }
}

/**
 * Sets both empty-state texts to the same colour resource chosen by the night-mode flag.
 */
fun setUpNovelCommentEmptyStateItem(holder: NovelCommentEmptyViewHolder) {
    if (NovelReaderConfig.getInstance().nightMode) {
        holder.tvTitleEmptyState.setTextColor(ContextCompat.getColor(AppContextHolder
                .getInstance().context, R.color.NightModeTextBlack2))
        holder.tvDescriptionEmptyState.setTextColor(ContextCompat.getColor(AppContextHolder
                .getInstance().context, R.color.NightModeTextBlack2))
    } else {
        holder.tvTitleEmptyState.setTextColor(ContextCompat.getColor(AppContextHolder
                .getInstance().context, R.color.NightModeTextBlack4))
        holder.tvDescriptionEmptyState.setTextColor(ContextCompat.getColor(AppContextHolder
                .getInstance().context, R.color.NightModeTextBlack4))
    }
}

/**
 * Glide circle-crops the primary avatar, and the snowman drawable appears while loading and when
 * the load fails.
 */
private fun loadImageUser(url: String, imageView: ImageView) {
    Glide.with(AppContextHolder.getInstance().context)
            .load(url)
            .apply(RequestOptions().circleCrop()
                    .placeholder(R.drawable.ic_profile_snowman)
                    .error(R.drawable.ic_profile_snowman))
            .into(imageView)
}

/**
 * No circle crop is applied because callers pass `CircleImageView` slots, which already draw their
 * image as a circle. It uses the same snowman placeholder and error image as `loadImageUser`.
 */
private fun loadImageUserReply(url: String, imageView: ImageView) {
    Glide.with(AppContextHolder.getInstance().context)
            .load(url)
            .apply(RequestOptions()
                    .placeholder(R.drawable.ic_profile_snowman)
                    .error(R.drawable.ic_profile_snowman))
            .into(imageView)
}

//Find the position of writer in sub comment item to correctly image user
private fun checkWriterInSubComment(novelCommentDetailItem: NovelCommentDetailItem): Int {
    // Returns at the first reply whose `userId` equals `writerId`, so if the writer replied more
    // than once, the earliest reply is used. For example, replies by users 3, 9 and 9 with
    // `writerId` 9 return 1.
    novelCommentDetailItem.subComment!!.forEachIndexed { position, comment ->
        if (novelCommentDetailItem.subComment!![position].userId == novelCommentDetailItem.writerId) {
            return position
        }
    }
    return -1
}
