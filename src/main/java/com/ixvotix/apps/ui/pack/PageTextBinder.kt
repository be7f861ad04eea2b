/*
 * Sets a TextView to the pack_total_paper_unit string, filled with the formatted page total and
 * the given unit text.
 */
package com.ixvotix.apps.ui.pack

import android.widget.TextView
import com.ixvotix.apps.R
import app.ui.MiscUtils

object PageTextBinder {

    @JvmStatic
    fun setTotalPage(view: TextView, totalPage: Int, unitPage: String) {
        view.text = view.resources.getString(
            R.string.pack_total_paper_unit,
            MiscUtils.numberFormat(totalPage), unitPage
        )
    }
}
