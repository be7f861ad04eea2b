/*
 * Data-binding adapters for a paged chapter list. One writes the first and last chapter shown on
 * the current page into a TextView. Another shows or hides the previous and next buttons, using
 * the current page (counted from 1) and the total page count.
 */
package com.ixvotix.apps.ui.paging

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.ixvotix.apps.R
import app.ui.MiscUtils
import com.ixvotix.apps.ui.novelcommon.ButtonType

@BindingAdapter(value = ["startChapterInPage", "endChapterInPage"], requireAll = true)
fun setTextSelectPageChapter(view: TextView, startChapterInPage: Int, endChapterInPage: Int) {
    view.text = view.resources.getString(R.string.paging_status_chapter, MiscUtils.numberFormat(startChapterInPage),
            MiscUtils.numberFormat(endChapterInPage))
}


@BindingAdapter(value = ["selectPage", "totalPage", "pagingButtonType"], requireAll = true)
fun visibilityPagingButton(view: View, selectPage: Int, totalPage: Int, pagingButtonType: ButtonType) {
    when (pagingButtonType) {
        ButtonType.BUTTON_PAGING_PRE -> {
            // The previous button shows on any page after the first, so page 1, 0 or a negative
            // page hides it.
            view.visibility = if (selectPage > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        ButtonType.BUTTON_PAGING_NEXT -> {
            // Because until excludes totalPage, a totalPage of 3 shows the next button on pages 1
            // and 2 only. It is gone on the last page, on page 0, and whenever totalPage is 0 or
            // 1.
            view.visibility = if (selectPage in 1 until totalPage) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        else -> view.visibility = View.GONE
    }
}

@BindingAdapter("visibilityPrePagingButton")
fun visibilityPrePagingButton(view: View, selectPage: Int) {

}

@BindingAdapter(value = ["selectPage", "totalPage"], requireAll = true)
fun visibilityNextPagingButton(view: View, selectPage: Int, totalPage: Int) {

}
