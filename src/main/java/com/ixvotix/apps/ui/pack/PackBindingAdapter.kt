/*
 * Data-binding adapters that format a count with MiscUtils.numberFormat and fill a TextView from
 * the pack_total_paper_unit or pack_sold_count string resource.
 */
package com.ixvotix.apps.ui.pack

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.ixvotix.apps.R
import app.ui.MiscUtils

/**
 * Because requireAll is true, this binding runs only when the layout sets both totalPage and
 * unitPage.
 */
@BindingAdapter(value = ["totalPage", "unitPage"], requireAll = true)
fun setTotalPage(view: TextView, totalPage: Int, unitPage: String) {
    view.text = view.resources.getString(
            R.string.pack_total_paper_unit,
            MiscUtils.numberFormat(totalPage),
            unitPage
    )
}

@BindingAdapter(value = ["soldCount"])
fun setSoldCount(view: TextView, soldCount: Int) {
    view.text = view.resources.getString(
            R.string.pack_sold_count,
            MiscUtils.numberFormat(soldCount)
    )
}
