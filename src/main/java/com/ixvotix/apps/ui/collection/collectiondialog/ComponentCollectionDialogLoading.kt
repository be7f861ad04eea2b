/*
 * Custom LinearLayout that shows the collection dialog's loading layout by inflating its binding
 * and adding the root as a child during construction.
 */
package com.ixvotix.apps.ui.collection.collectiondialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixvotix.apps.databinding.ComponentCollectionDialogLoadingBinding

class ComponentCollectionDialogLoading @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ComponentCollectionDialogLoadingBinding by lazy {
        // Inflating with attachToParent false means initView must add the root itself, or nothing
        // is shown.
        ComponentCollectionDialogLoadingBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        initView()
    }

    private fun initView() {
        addView(binding.root)
    }
}
