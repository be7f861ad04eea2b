/*
 * Data-binding adapter that wires a view's click to EventActions by ButtonType; only
 * BUTTON_RECOMMEND_SEE_MORE gets a listener.
 */
package com.ixvotix.apps.ui.novelcommon

import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["eventClickSection", "buttonType"], requireAll = true)
fun View.eventClickSection(eventClickSection: EventActions, buttonType: ButtonType) {
    when (buttonType) {
        ButtonType.BUTTON_RECOMMEND_SEE_MORE -> this.setOnClickListener {
            eventClickSection.seeMoreRecommendItem()
        }
        else -> {
        }
    }
}
