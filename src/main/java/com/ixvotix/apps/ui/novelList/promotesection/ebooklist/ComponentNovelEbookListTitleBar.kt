/*
 * A FrameLayout title bar with a title, an optional URL-loaded icon and a see-all button. The
 * binding is inflated lazily without attaching, then added in init as the only child. Callers set
 * the title, icon and click handler after construction.
 */
package com.ixvotix.apps.ui.novelList.promotesection.ebooklist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import analytics2.hide
import analytics2.loadUrlCenterInside
import analytics2.show
import com.ixvotix.apps.databinding.ComponentNovelEbookListTitleBarBinding

class ComponentNovelEbookListTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ComponentNovelEbookListTitleBarBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    fun setOnClickSeeAll(onClick: () -> Unit) {
        binding.btnSeeMore.setOnClickListener { onClick() }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setTitleImage(url: String?) {
        // A null or empty URL hides the icon; otherwise the icon is shown and the image is loaded
        // into it.
        if (url.isNullOrEmpty()) {
            binding.ivIcon.hide()
        } else {
            binding.ivIcon.show()
            binding.ivIcon.loadUrlCenterInside(binding.root.context, url, true)
        }
    }

}
