/*
 * Data-binding adapter that fills a TextView with the read-first purchase message.
 */
package com.ixvotix.apps.ui.purchase

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ixvotix.apps.R
import app.ui.MiscUtils

/**
 * With requireAll false, either attribute may be omitted, and a missing one arrives as 0.
 */
@BindingAdapter(
    value = ["chapterIdReadFirst", "priceCoinReadFirst"],
    requireAll = false)
fun setPurchaseProductReadFirstDialog(
    textView: TextView,
    chapter: Int,
    priceCoin: Int
) {
    // Both numbers are formatted by MiscUtils.numberFormat before the string resource takes them.
    textView.text =
        textView.resources.getString(R.string.description_purchase_read_first_dialog,
            MiscUtils.numberFormat(chapter),
            MiscUtils.numberFormat(priceCoin))
}
