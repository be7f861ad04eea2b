/*
 * Loading card that wraps a nested ComponentEbookOrders header: init inflates the layout into this
 * frame and clears the header's title icon, and setUpLoadingBar later passes the title and
 * dropdown visibility through to that header.
 */
package com.ixvotix.apps.ui.ebook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentEbookSeriesCardLoadingBinding

class ComponentEbookLoadingWithHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ComponentEbookSeriesCardLoadingBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true here, so no separate addView call is needed.
        binding = ComponentEbookSeriesCardLoadingBinding.inflate(inflater, this, true)
        hideTitleIcon()
    }

    private fun hideTitleIcon() {
        binding.componentEbookOrders.setUpTitleIcon(false)
    }

    fun setUpLoadingBar(title: String, isDropDownShow: Boolean) {
        binding.componentEbookOrders.setupBar(title, isDropDownShow)
    }
}
