/*
 * Data-binding adapters that fill comment TextViews from resource strings, formatting numbers
 * through MiscUtils and picking the reply label from the sub-comment count and writer name.
 */
package com.ixvotix.apps.ui.comment

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.ixvotix.apps.R
import app.ui.MiscUtils

@BindingAdapter("textComment")
fun TextView.textComment(textComment: String) {
    text = MiscUtils.replaceMultiLine(textComment)
}

@BindingAdapter("commentFromChapter")
fun TextView.commentFromChapter(commentFromChapter: Int) {
    text = resources.getString(R.string.comment_from_chapter, commentFromChapter)
}

@BindingAdapter("idComment")
fun TextView.idComment(idComment: Int) {
    text = resources.getString(R.string.comment_id, MiscUtils.numberFormat(idComment))
}

@BindingAdapter(
    value = ["totalSubComment", "writerName"],
    requireAll = true
)
fun TextView.setTextReplyComment(totalSubComment: Int, writerName: String?) {
    // A named writer with 3 replies gets the writer-total string; with 1 reply it falls to the
    // plain reply label, because the plural branch needs an empty name; 0 replies also give the
    // plain label.
    text = if (!writerName.isNullOrEmpty() && totalSubComment > 1) {
        resources.getString(R.string.reply_comment_writer_total, MiscUtils.numberFormat(totalSubComment))
    } else if (totalSubComment >= 1 && writerName.isNullOrEmpty()) {
        resources.getQuantityString(R.plurals.reply_comment_total, totalSubComment, MiscUtils.numberFormat(totalSubComment))
    } else {
        resources.getString(R.string.reply_comment)
    }
}

@BindingAdapter("writerName")
fun TextView.setSubCommentWriterName(writerName: String?) {
    if (!writerName.isNullOrEmpty()) {
        // A 25-character name shows its first 20 characters followed by three dots.
        if (writerName.length > 20) {
            text = "${writerName.substring(0, 20)}..."
        } else {
            text = writerName
        }
    } else {
        // A null or empty name hides the view and leaves its text unchanged.
        visibility = View.GONE
    }
}
