/*
 * Inflates its loading-list layout into itself at construction and exposes nothing else, so it is
 * only placed in layouts.
 */
package com.ixvotix.apps.ui.novelcommon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentCollectionLoadingListBinding

class ComponentCollectionLoadingList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout to this view at once.
     */
    private val binding = ComponentCollectionLoadingListBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )

    init {
        initViews()
    }

    private fun initViews() {
    }

}
