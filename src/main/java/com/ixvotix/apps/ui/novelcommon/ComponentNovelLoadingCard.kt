/*
 * Loading placeholder card that inflates its layout into itself and shows either a vertical or a
 * horizontal skeleton group; until setTypeCardView is called, both keep the visibility set in the
 * layout.
 */
package com.ixvotix.apps.ui.novelcommon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.events.Orientation
import com.ixvotix.apps.databinding.ComponentNovelLoadingCardBinding

class ComponentNovelLoadingCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ComponentNovelLoadingCardBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )

    init {
        initViews()
    }

    private fun initViews() {

    }

    fun setTypeCardView(type: Orientation) {
        // Each branch sets both groups, so one is VISIBLE and the other GONE, taking no space;
        // HORIZONTAL, for example, hides the vertical group.
        when (type) {
            Orientation.VERTICAL -> {
                binding.groupNovelVerticalLoadingView.visibility = View.VISIBLE
                binding.groupNovelHorizontalLoadingView.visibility = View.GONE
            }
            Orientation.HORIZONTAL -> {
                binding.groupNovelVerticalLoadingView.visibility = View.GONE
                binding.groupNovelHorizontalLoadingView.visibility = View.VISIBLE
            }
        }
    }

}
