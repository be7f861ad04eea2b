/*
 * A title-bar view that inflates its layout once into itself and offers setters for a bold title,
 * an optional icon loaded from a URL, and a see-all tap callback. Because init reads the lazy
 * binding, every setter works right after construction.
 */
package com.ixvotix.apps.ui.searchHistory.controller

import analytics2.hide
import analytics2.loadUrlCenterInside
import analytics2.show
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentNovelEpoxyEbookListTitleBarBinding

class ComponentNovelEpoxyEbookListTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding by lazy {
        // Inflated without attaching, so the root becomes a child only through the addView call in
        // init.
        ComponentNovelEpoxyEbookListTitleBarBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    fun setOnClickSeeAll(onClick: () -> Unit) {
        binding.btnSeeMore.setOnClickListener { onClick.invoke() }
    }

    fun setTitle(title: String) {
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.tvTitle.text = title
    }

    fun setTitleImage(url: String?) {
        // A null or empty URL hides the icon instead of loading; any other value shows it first,
        // so a previously hidden icon reappears.
        if (url.isNullOrEmpty()) {
            binding.ivIcon.hide()
        } else {
            binding.ivIcon.show()
            binding.ivIcon.loadUrlCenterInside(
                binding.root.context,
                url = url,
                isCache = true
            )
        }
    }
}
