package com.ixvotix.apps.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.ixvotix.apps.databinding.ComponentNovelCommonLoadingGroupCardBinding

/**
 * Loading placeholder of the bookmark lists: the group of novel loading cards.
 */
class ComponentNovelCommonLoadingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        ComponentNovelCommonLoadingGroupCardBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
