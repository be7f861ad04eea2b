/*
 * A frame layout holding a loading placeholder card with a vertical and a horizontal group, where
 * setTypeCardView shows one group and hides the other.
 */
package com.ixvotix.apps.ui.ebookpurchased

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.events.Orientation
import com.ixvotix.apps.databinding.ComponentEBookshelfLoadingCardBinding

class ComponentEBookshelfLoadingCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot set to true adds the card layout to this frame as soon as the
     * property is initialized.
     */
    private val binding: ComponentEBookshelfLoadingCardBinding = ComponentEBookshelfLoadingCardBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true)

    fun setTypeCardView(type: Orientation) {
        // GONE rather than INVISIBLE lets the hidden group take no space; any other Orientation
        // value leaves both groups as they were.
        when (type) {
            Orientation.VERTICAL -> {
                binding.verticalGroup.visibility = View.VISIBLE
                binding.horizontalGroup.visibility = View.GONE
            }
            Orientation.HORIZONTAL -> {
                binding.verticalGroup.visibility = View.GONE
                binding.horizontalGroup.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}
