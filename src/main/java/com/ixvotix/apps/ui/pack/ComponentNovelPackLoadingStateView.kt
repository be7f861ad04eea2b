/*
 * A FrameLayout that inflates the novel pack loading layout into itself as soon as it is
 * constructed; @JvmOverloads provides the constructors used from XML and from code.
 */
package com.ixvotix.apps.ui.pack

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentNovelPackageLoadingBinding

class ComponentNovelPackLoadingStateView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

	private val binding: ComponentNovelPackageLoadingBinding

	init {
		binding = ComponentNovelPackageLoadingBinding.inflate(
			(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
			this,
			true
		)
	}
}
