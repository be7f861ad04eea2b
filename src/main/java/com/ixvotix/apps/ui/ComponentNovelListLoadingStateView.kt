/*
 * Wraps an inflated loading-state layout in a FrameLayout so it can be placed from XML or code.
 * Both constructors run the same three steps, and only setup() has an effect: it attaches the
 * binding's root as this view's child.
 */
package com.ixvotix.apps.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.ixvotix.apps.databinding.ComponentNovelLoadingStateViewBinding

class ComponentNovelListLoadingStateView : FrameLayout {

    /**
     * Inflated with attachToParent false so that setup() is the one place that adds it.
     */
    private val binding:ComponentNovelLoadingStateViewBinding by lazy {
        ComponentNovelLoadingStateViewBinding.inflate(LayoutInflater.from(context) , this , false)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initInstances()
        initWithAttrs(attrs)
        setup()
    }

    private fun setup() {
        addView(binding.root)
    }

    private fun initInstances() {
    }

    private fun initWithAttrs(attrs: AttributeSet?) {
    }

    constructor(context: Context , attrs: AttributeSet? , defStyleAttr:Int, defStyleRes:Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        initInstances()
        initWithAttrs(attrs)
        setup()
    }
}
