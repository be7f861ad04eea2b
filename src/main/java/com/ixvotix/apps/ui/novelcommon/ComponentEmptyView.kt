/*
 * Shows an empty state inside a FrameLayout: the layout is inflated into the view at construction,
 * then callers pick an image by SomSomType and set the title and description text, in any order.
 */
package com.ixvotix.apps.ui.novelcommon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.events.SomSomType
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentEmptyViewBinding

class ComponentEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ComponentEmptyViewBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )

    fun setImage(type: SomSomType) {
        when (type) {
            SomSomType.SOMSOM_CRY -> {
                binding.ivEmpty.setImageResource(R.drawable.ic_somsom_cry)
            }
            SomSomType.SOMSOM_RECOMMEND -> {
                binding.ivEmpty.setImageResource(R.drawable.ic_somsom_recommend)
            }
        }
    }

    /**
     * Both texts are replaced together, so passing an empty string clears that line rather than
     * keeping the old text.
     */
    fun setTitleAndDescription(title: String, description: String) {
        binding.tvTitle.text = title
        binding.tvDescription.text = description
    }

}
