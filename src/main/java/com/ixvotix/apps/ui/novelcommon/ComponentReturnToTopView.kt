/*
 * A return-to-top chip that hides itself shortly after being shown. showReturnToTopView makes it
 * visible, sets isShow and starts a two-second job whose finally block hides it on the main thread
 * and clears isShow; hideReturnToTopView cancels that job so the same block runs at once. While
 * isShow is true, further show calls start no new job.
 */
package com.ixvotix.apps.ui.novelcommon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import analytics2.hide
import analytics2.show
import com.ixvotix.apps.databinding.ComponentReturnToTopBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ComponentReturnToTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var job: Job? = null

    /**
     * Inflated lazily with attachToRoot false; the init block adds the root itself, and the first
     * read of binding triggers inflation.
     */
    private val bindingLazy: Lazy<ComponentReturnToTopBinding> = lazy {
        ComponentReturnToTopBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    val binding
        get() = bindingLazy.value

    init {
        initViews()
        initAttributes(context, attrs, defStyleAttr, 0)
        attachBindingRoot()
    }

    private fun initViews() {
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    }

    private fun attachBindingRoot() {
        addView(binding.root)
    }

    fun hide() {
        // Only a VISIBLE chip is passed to hide; INVISIBLE or GONE chips are left as they are.
        if(binding.chip.visibility == View.VISIBLE) {
            binding.chip.hide()
        }
    }

    fun hideReturnToTopView() {
        Timber.tag("RETURN_TO_TOP").d("cancelAndJoin")
        GlobalScope.launch {
            // cancelAndJoin suspends, so it runs in a coroutine; if no job was started, job is
            // null and nothing happens.
            job?.cancelAndJoin()
        }
    }

    fun setOnClickReturnToTop(listener: OnClickListener) {
        binding.chip.setOnClickListener(listener)
    }

    fun setShow(value: Boolean) {
        isShow = value
    }

    fun show() {
        if(binding.chip.visibility == View.GONE) {
            binding.chip.show()
        }
    }

    private var isShow = false

    fun showReturnToTopView() {
        if(!isShow) {
            binding.chip.visibility = View.VISIBLE
            isShow = true // set to true
            // Hides the chip again after two seconds, also when the job is cancelled
            job = GlobalScope.launch {
                try {
                    Timber.tag("RETURN_TO_TOP").d("delay")
                    delay(2000L)
                } finally {
                    // NonCancellable lets the cleanup run after cancellation, and Dispatchers.Main
                    // is needed because the view is touched from a background coroutine.
                    withContext(NonCancellable) {
                        Timber.tag("RETURN_TO_TOP").d("finally")
                        launch(Dispatchers.Main) {
                            binding.chip.visibility = View.GONE
                            setShow(false)
                        }
                    }
                }
            }
        }
    }
}
