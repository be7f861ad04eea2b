/*
 * Inflates its one layout into itself when constructed and holds no other state; @JvmOverloads
 * gives Java callers and XML inflation the shorter constructors.
 */
package com.ixvotix.apps.ui.recommend.recommendprompt.epoxy.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.ixvotix.apps.databinding.LayoutNovelRecommendLoadingBinding

/**
 * Loading placeholder of the novel recommendation list, built in code by
 * NovelRecommendLoadingModelBuilder; shows layout_novel_recommend_loading.
 */
class NovelRecommendLoadingModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing true attaches the inflated layout to this view at once, so no caller has to add it.
     */
    private val binding: LayoutNovelRecommendLoadingBinding =
        LayoutNovelRecommendLoadingBinding.inflate(LayoutInflater.from(context), this, true)
}
