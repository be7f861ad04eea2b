/*
 * Data-binding adapters that format novel details into TextViews: category, chapter count with an
 * optional end status, comments, dates, waiting days, favorites, views and chapter title colour.
 * The data-binding library calls each one when a layout sets its attribute. Adapters marked
 * requireAll run only when every listed attribute is present. Counts go through
 * MiscUtils.numberFormat and dates through TimeUtils, while fixed wording comes from string
 * resources with placeholders.
 */
package app.binding.events

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.ixvotix.apps.util.TimeUtils
import app.ui.MiscUtils
import com.ixvotix.apps.R

@BindingAdapter("category_novel_description")
fun setCategoryDescription(textView: TextView, textCategory: String) {
    // Removes every occurrence of the Thai word "นิยาย" from the category label, wherever it
    // appears in the text, not only at the start.
    textView.text = textCategory.replace("นิยาย", "")
}

/**
 * isEnd is nullable. Null picks the plain chapter-count string, while true or false picks the
 * string with a status placeholder, filled from the end or not-end resource.
 */
@BindingAdapter("total_chapter_description", "status_novel_end", requireAll = true)
fun setChapterTotalDescription(textView: TextView, countChapter: Int, isEnd: Boolean?) {
    if (isEnd != null) {
        textView.text =
            textView.resources.getString(
                R.string.novel_description_total_chapter_status,
                MiscUtils.numberFormat(countChapter),

                if (isEnd) {
                    textView.resources.getString(R.string.novel_description_status_end)
                } else {
                    textView.resources.getString(R.string.novel_description_status_not_end)
                }
            )
    } else {
        textView.text =
            textView.resources.getString(
                R.string.novel_description_total_chapter,
                MiscUtils.numberFormat(countChapter)
            )
    }
}

@BindingAdapter("total_comment_description")
fun setCommentTotalDescription(textView: TextView, countComment: Int) {
    textView.text =
        textView.resources.getString(
            R.string.novel_description_comment,
            MiscUtils.numberFormat(countComment)
        )
}

/**
 * createDate shows a date only, while update_date below shows date and time; TimeUtils parses both
 * from strings.
 */
@BindingAdapter("createDate")
fun setCreateDateDescription(textView: TextView, createDate: String) {
    textView.text = TimeUtils.dateString(createDate)
}

@BindingAdapter("update_date")
fun setDateTimeUpdateDescription(textView: TextView, dateTimeUpdateNovel: String) {
    textView.text = TimeUtils.dateTimeString(dateTimeUpdateNovel)
}

@BindingAdapter("day_free_read_first")
fun setDayFreeReadFirst(textView: TextView, betweenDaysReadFirst: Int) {
    // The day count goes into the resource placeholder as a raw Int, without numberFormat.
    textView.text = textView.resources.getString(R.string.description_wait_day_read_first, betweenDaysReadFirst)
}

@BindingAdapter("favorite_total_description")
fun setFavoriteTotalDescription(textView: TextView, countFavorite: Int) {
    textView.text = MiscUtils.numberFormat(countFavorite)
}

/**
 * Colours a chapter title, and the first matching case wins, in the order banned, hidden, visited,
 * default. For example, night mode with a chapter that is both hidden and visited gives gray_dim,
 * since hidden is checked first.
 */
@BindingAdapter("isVisitedChapter", "isNightMode", "isBan", "isHide", requireAll = true)
fun setTextColorChapterTitle(
    textView: TextView,
    isVisitedChapter: Boolean,
    isNightMode: Boolean,
    isBanned: Boolean,
    isHidden: Boolean
) {
    // In night mode, visited and unvisited chapters share white_smoke_primary, so only banned and
    // hidden titles look different.
    if (isNightMode) {
        when {
            isBanned -> {
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.gray_dark_primary
                    )
                )
            }
            isHidden -> {
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.gray_dim
                    )
                )
            }
            isVisitedChapter -> {
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.white_smoke_primary
                    )
                )
            }
            else -> {
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.white_smoke_primary
                    )
                )
            }
        }
    } else {
        // In day mode, banned and hidden share gray_dark_primary, and visited chapters use
        // gray_suva instead of the gray_night_rider_primary default.
        when {
            isBanned -> {
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.gray_dark_primary
                    )
                )
            }
            isHidden -> {
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.gray_dark_primary
                    )
                )
            }
            isVisitedChapter -> {
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.gray_suva
                    )
                )
            }
            else -> {
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.gray_night_rider_primary
                    )
                )
            }
        }
    }
}

@BindingAdapter("total_view_month_description", "total_view_overall_description", requireAll = true)
fun setTotalViewDescription(textView: TextView, viewMonth: Int, viewOverall: Int) {
    // Shows views as "month / overall", with a trailing space after the second number.
    textView.text =
        "${MiscUtils.numberFormat(viewMonth)} / ${MiscUtils.numberFormat(viewOverall)} "
}

@BindingAdapter("update_detail_description")
fun setUpdateDescription(textView: TextView, chapterUpdateTitle: String?) {
    // A null title is passed straight to the TextView.
    textView.text = chapterUpdateTitle
}
