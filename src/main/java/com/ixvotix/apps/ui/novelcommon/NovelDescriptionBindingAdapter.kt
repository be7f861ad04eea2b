/*
 * Data-binding adapters that turn raw novel fields set as layout attributes into text or text
 * color on a TextView. Each function stands alone: data binding calls it when its named attributes
 * change, and it overwrites the view's text or color. Counts go through MiscUtils.numberFormat,
 * dates through TimeUtils, and labels through string resources with format arguments.
 */
package com.ixvotix.apps.ui.novelcommon

import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.ixvotix.apps.R
import app.ui.MiscUtils
import com.ixvotix.apps.util.TimeUtils

@BindingAdapter("textCategory")
fun setCategoryDescription(textView: TextView, textCategory: String) {
    // Removes every occurrence of the literal anywhere in the category name, not only a leading
    // one.
    textView.text = textCategory.replace("นิยาย", "")
}


@BindingAdapter("viewMonth", "viewOverall", requireAll = true)
fun setTotalViewDescription(textView: TextView, viewMonth: Int = 0, viewOverall: Int = 0) {
    // Shows monthly then overall views as "m / n " with a trailing space; with requireAll set,
    // this adapter runs only when both attributes are bound.
    textView.text = ("${MiscUtils.numberFormat(viewMonth)} / ${
        MiscUtils.numberFormat(viewOverall)
    } ")
}

@BindingAdapter("countComment")
fun setCommentTotalDescription(textView: TextView, countComment: Int = 0) {
    textView.text =
        textView.resources.getString(
            R.string.novel_description_comment,
            MiscUtils.numberFormat(countComment)
        )
}

@BindingAdapter(value = ["countChapter", "isEnd"], requireAll = false)
fun setChapterTotalDescription(textView: TextView, countChapter: Int = 0, isEnd: Boolean?){
    // isEnd is nullable because requireAll is false: when the layout omits it, data binding passes
    // null and the plain chapter-count string is used instead of the one carrying an ended or
    // ongoing status.
    if(isEnd != null){

        var stringIsEnd = if(isEnd) textView.resources.getString(R.string.novel_description_status_end)
        else textView.resources.getString(R.string.novel_description_status_not_end)

        textView.text = textView.resources.getString(R.string.novel_description_total_chapter_status,
                MiscUtils.numberFormat(countChapter),
                stringIsEnd
        )

    }else{
        textView.text = textView.resources.getString(
                R.string.novel_description_total_chapter,
                MiscUtils.numberFormat(countChapter))

    }
}

@BindingAdapter("createDate")
fun setCreateDateDescription(textView: TextView, createDate: String) {
    textView.text = TimeUtils.dateString(createDate)
}

@BindingAdapter("chapterUpdateTitle")
fun setUpdateDescription(textView: TextView, chapterUpdateTitle: String) {
    textView.text =
        textView.resources.getString(R.string.novel_description_chapter_update, chapterUpdateTitle)
}

@BindingAdapter("dateTimeUpdateNovel")
fun setDateTimeUpdateDescription(textView: TextView, dateTimeUpdateNovel: String) {
    textView.text = TimeUtils.dateTimeString(dateTimeUpdateNovel)
}

@BindingAdapter("betweenDaysReadFirst")
fun setDayFreeReadFirst(textView: TextView, betweenDaysReadFirst: Int) {
    textView.text =
        textView.resources.getString(R.string.description_day_read_first, betweenDaysReadFirst)
}

/**
 * Because requireAll is false, an unbound attribute arrives as false, so a missing isNightMode
 * falls into the day-mode colors.
 */
@BindingAdapter(value = ["isVisitedChapter", "isNightMode"], requireAll = false)
fun setTextColorChapterTitle(textView: TextView, isVisitedChapter: Boolean, isNightMode: Boolean) {
    // Four colors in all: in each of night and day mode, a visited chapter gets a different shade
    // from an unvisited one.
    if (isNightMode) {
        if (isVisitedChapter) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.gray_nobel))
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white_gainbsboso))
        }
    } else {
        if (isVisitedChapter) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.brown_toast))
        } else {
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    R.color.brown_jambalaya
                )
            )
        }
    }
}

@BindingAdapter("tags", requireAll = false)
fun setTagText(textView: TextView, tags: List<String>?) {
    tags?.let {
        // A null or empty list returns early and leaves the view's previous text in place rather
        // than clearing it.
        if (it.isNullOrEmpty()) return

        var tagText = ""
        for ((i, s) in it.withIndex()) {
            // The check runs before appending, so indices 0 through 10 are kept, at most 11 tags,
            // each followed by two spaces; ["a", "b"] gives "#a  #b  ".
            if (i > 10) break
            tagText += "#$s  "
        }
        textView.text = tagText
    }
}
