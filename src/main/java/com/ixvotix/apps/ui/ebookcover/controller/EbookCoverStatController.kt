/*
 * Turns a list of stat forms into Epoxy models: one stat row per entry, keyed by its index, with a
 * vertical divider between rows.
 */
package com.ixvotix.apps.ui.ebookcover.controller

import app.ebook.detail.EbookCoverItemStatModel
import com.airbnb.epoxy.TypedEpoxyController
import com.ixvotix.apps.R
import com.ixvotix.apps.ui.ebookcover.model.EbookCoverStatForm
import ui.epoxy.divider.DividerVerticalViewModel

class EbookCoverStatController : TypedEpoxyController<List<EbookCoverStatForm>>() {
    override fun buildModels(data: List<EbookCoverStatForm>?) {
        data?.forEachIndexed { index, ebook ->
            EbookCoverItemStatModel()
                .id(index)
                .title(ebook.title)
                .value(ebook.value)
                .addTo(this)

            // The check compares with the last element by equality, so no divider follows the
            // final row or any earlier entry equal to it.
            if (ebook != data.last()) {
                DividerVerticalViewModel()
                    .id("STAT_DIVIDER_$index")
                    .topMarginRes(R.dimen.margin_16dp)
                    .bottomMarginRes(R.dimen.margin_16dp)
                    .dimenRes(R.dimen.default_height_cutting_line)
                    .addTo(this)
            }
        }
    }
}
