package com.ixvotix.apps.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.ixvotix.apps.databinding.ComponentNovelCommonLoadingGroupCardBinding
import app.display.DisplayMode

/**
 * Loading placeholder of the bookmark lists: the group of novel loading cards.
 */
class ComponentNovelCommonLoadingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ComponentNovelCommonLoadingGroupCardBinding.inflate(LayoutInflater.from(context), this, true)

    /** COMMON shows the common group of loading cards, FULL the full one. */
    fun setStateLoadingOption(mode: DisplayMode) {
        binding.groupNovelCommonLoading.visibility = if (mode == DisplayMode.COMMON) VISIBLE else GONE
        binding.groupNovelFullLoading.visibility = if (mode == DisplayMode.FULL) VISIBLE else GONE
    }
}
