/*
 * A FrameLayout header that attaches its inflated binding on construction. It shows a formatted
 * bookmark total and forwards edit-button clicks to the caller's listener.
 */
package com.ixvotix.apps.ui.bookmark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.MiscUtils
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentBookmarkMenuBinding

class ComponentBookmarkMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        // Inflated with attachToParent false, so the root joins this view only through addView in
        // init.
        ComponentBookmarkMenuBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        attachBinding()
    }

    private fun attachBinding() {
        addView(binding.root)
    }

    fun setBookmarkCount(count: Int) {
        // MiscUtils.numberFormat formats the count before it fills total_with_list. The label is
        // made visible on every call.
        binding.tvCountBookmark.text = context.getString(R.string.total_with_list, MiscUtils.numberFormat(count))
        binding.tvCountBookmark.visibility = View.VISIBLE
    }

    fun setOnEditClickListener(listener: OnClickListener) {
        binding.btnEdit.setOnClickListener(listener)
    }
}
