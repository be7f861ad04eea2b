/*
 * View helpers for a paging bar. One writes the chapter range on the current page into a TextView,
 * and the other shows or hides the previous and next buttons from the selected page and the total
 * page count.
 */
package app.paging2

import android.view.View
import android.widget.TextView
import app.binding.events.ButtonType
import app.ui.MiscUtils
import com.ixvotix.apps.R

fun setTextSelectPageChapter(
    view: TextView,
    startChapterInPage: Int,
    endChapterInPage: Int
) {
   view.apply {
       // Both chapter numbers go through MiscUtils.numberFormat before filling the two format
       // arguments of paging_status_chapter.
       text =  resources.getString(
           R.string.paging_status_chapter ,
           MiscUtils.numberFormat(startChapterInPage),
           MiscUtils.numberFormat(endChapterInPage)
       )
   }
}

fun visibilityPagingButton(
    view: View,
    selectPage: Int ,
    totalPage: Int,
    pagingButtonType : ButtonType
)
{
    // Pages count from 1: selectPage 1 of totalPage 3 hides previous and shows next, while
    // selectPage 3 of 3 shows previous and hides next.
    when(pagingButtonType)
    {
        ButtonType.BUTTON_PAGING_PRE -> {
            if(selectPage <= 1)
                view.visibility = View.GONE
            else
                view.visibility = View.VISIBLE
        }
        ButtonType.BUTTON_PAGING_NEXT -> {
               when {
                   // A page below 1, such as 0, hides next even when totalPage is larger.
                   selectPage < 1 -> {
                       view.visibility = View.GONE
                   }
                   selectPage <  totalPage-> {
                       view.visibility = View.VISIBLE
                   }
                   else -> {
                       view.visibility = View.GONE
                   }
               }


        }
        else -> {
            view.visibility = View.GONE
        }
    }

}
