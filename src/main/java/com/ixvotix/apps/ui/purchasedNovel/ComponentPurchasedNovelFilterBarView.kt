/*
 * Shows a purchased-novel filter bar: a FrameLayout that inflates its own binding and displays a
 * label with a formatted item count. Construction first reads styled attributes, then adds the
 * binding root as its only child, and callers update the label through setStatusText.
 */
package com.ixvotix.apps.ui.purchasedNovel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentPurchasedNovelFilterBarBinding
import app.ui.MiscUtils.numberFormat

class ComponentPurchasedNovelFilterBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent false, so the layout joins the view tree only when
     * attachBindingView adds its root. The first access happens in init.
     */
    private val binding: ComponentPurchasedNovelFilterBarBinding by lazy {
        ComponentPurchasedNovelFilterBarBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        readAttributes(context, attrs, defStyleAttr, 0)
        attachBindingView()
    }

    private fun readAttributes(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) {
        // The TypedArray is recycled in finally, so it is released even if applyAttributes throws.
        with(context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ComponentDaldaLioFilterBarView,
                defStyleAttr,
                defStyleRes)
        ) {
            try {
                applyAttributes()
            } finally {
                recycle()
            }
        }
    }

    private fun applyAttributes() {

    }

    private fun attachBindingView() {
        addView(binding.root)
    }

    /**
     * The label and the count, after numberFormat, fill the two format arguments of
     * purchased_novel_filter_count in that order.
     */
    fun setStatusText(text: String, itemCount: Int) {
        binding.categoryText.text = context.getString(
                R.string.purchased_novel_filter_count,
                text,
                numberFormat(itemCount)
        )
    }
}
