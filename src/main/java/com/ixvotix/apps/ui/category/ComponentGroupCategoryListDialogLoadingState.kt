/*
 * A LinearLayout that, when constructed, shows the group category loading layout by inflating its
 * view binding and adding the binding's root as a child.
 */
package com.ixvotix.apps.ui.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixvotix.apps.databinding.ComponentGroupCategoryLoadingStateBinding

class ComponentGroupCategoryListDialogLoadingState : LinearLayout {

    private val bindingLazy: ComponentGroupCategoryLoadingStateBinding by lazy {
        // Inflated with attachToRoot false, so the root is added only when addBindingRoot calls
        // addView.
        ComponentGroupCategoryLoadingStateBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Generates the one-, two- and three-argument constructors, so the view can be built from code
     * or inflated from XML.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
            super(context, attrs, defStyle) {
        addBindingRoot()
    }

    private fun addBindingRoot() {
        addView(bindingLazy.root)
    }
}
