/*
 * Shows a novel card in a FrameLayout, with a thumbnail, a title and an info line taken from the
 * NovelCardInfo passed to setNovelInfo.
 */
package com.ixvotix.apps.ui.daldaLio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentPurchasedAllNovelCardBinding
import com.ixvotix.apps.ui.daldaLio.model.NovelCardInfo
import analytics2.loadUrlCenterCrop

public class DaldaLioNovelCardComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ComponentPurchasedAllNovelCardBinding by lazy {
        ComponentPurchasedAllNovelCardBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        initView()
    }

    private fun initView() {
        addView(binding.root)
    }

    /**
     * Each call overwrites the title and info text. The info line is built from the
     * purchase_all_sub_info string resource, with the sub-category title and the alias writer name
     * as its two format arguments, in that order.
     */
    public fun setNovelInfo(info: NovelCardInfo) {
        binding.novelThumbImage.loadUrlCenterCrop(binding.root.context, info.novelThumb)
        binding.novelTitleText.text = info.novelTitle
        binding.novelInfoText.text = binding.root.context.getString(
            R.string.purchase_all_sub_info,
            info.novelSubCategoryTitle,
            info.novelAliasWriterName
        )
    }
}
