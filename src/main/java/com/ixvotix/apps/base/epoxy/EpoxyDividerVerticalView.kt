/*
 * Holds a vertical divider layout inside this FrameLayout and resizes that divider from the
 * optional dimension resource ids in its three public fields. The sizes are applied only when
 * useProps is called. Callers set the fields first, and later changes take effect only when
 * useProps runs again.
 */
package com.ixvotix.apps.base.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import com.ixvotix.apps.databinding.ListItemDividerVerticalBinding

class EpoxyDividerVerticalView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private lateinit var binding: ListItemDividerVerticalBinding

  @DimenRes
  var dimenRes: Int? = null

  @DimenRes
  var topMarginRes: Int? = null

  @DimenRes
  var bottomMarginRes: Int? = null

  init {
    initBinding()
    initAttributes(context, attrs)
  }

  private fun initBinding() {
    // attachToRoot is true, so the layout's root becomes a child of this view and
    // binding.verticalDivider can be used right away.
    binding = ListItemDividerVerticalBinding.inflate(LayoutInflater.from(context), this, true)
  }

  @Suppress("UNUSED_PARAMETER")
  private fun initAttributes(context: Context, attrs: AttributeSet?) {
  }

  fun useProps() {
    // A null dimenRes keeps the divider's inflated width, but a null margin resource below resets
    // that margin to 0.
    dimenRes?.let { dimenRes ->
      binding.verticalDivider.layoutParams.width =
          context.resources.getDimensionPixelSize(dimenRes)
      binding.verticalDivider.requestLayout()
    }
    binding.verticalDivider.layoutParams = binding.verticalDivider.layoutParams.apply {
      (this as ViewGroup.MarginLayoutParams).run {
        topMargin = topMarginRes?.let(context.resources::getDimensionPixelSize) ?: 0
        bottomMargin = bottomMarginRes?.let(context.resources::getDimensionPixelSize) ?: 0
      }
    }
  }

  companion object {
    private val TAG = EpoxyDividerVerticalView::class.java.simpleName
  }
}
