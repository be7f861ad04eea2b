/*
 * A smaller FrameLayout with only a retry button and a progress indicator from its inflated
 * layout; the caller installs the retry listener. stateError and stateLoading swap which of the
 * two widgets is visible.
 */
package com.ixvotix.apps.ui.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentErrorStateViewBinding

class ComponentErrorStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ComponentErrorStateViewBinding by lazy {
        ComponentErrorStateViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Adding the binding root last is what triggers the lazy inflation here.
     */
    init {
        initDefaults()
        applyAttributes(attrs)
        attachBindingRoot()
    }

    private fun initDefaults() {

    }

    private fun applyAttributes(attrs: AttributeSet?) {

    }

    private fun attachBindingRoot() {
        addView(binding.root)
    }

    fun setOnClickListenerRetry(onClickListener: OnClickListener) {
        binding.btRetry.setOnClickListener(onClickListener)
    }

    /**
     * Only the true case changes anything; stateError(false) leaves both widgets as they were.
     */
    fun stateError(errorFlag: Boolean) {
        if (errorFlag) {
            binding.btRetry.visibility = View.VISIBLE
            binding.progressLoading.visibility = View.GONE
        }
    }

    fun stateLoading() {
        binding.btRetry.visibility = View.GONE
        binding.progressLoading.visibility = View.VISIBLE
    }


}
