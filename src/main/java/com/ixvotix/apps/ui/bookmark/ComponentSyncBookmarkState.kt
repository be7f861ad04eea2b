/*
 * Custom FrameLayout that inflates its own layout, adds it as its child, and switches that layout
 * between a waiting look (sync button shown) and a loading look (progress bar and percentage text
 * shown). Callers pick the state, push progress values, fill the description with the current
 * username, and attach the button's click listener.
 */
package com.ixvotix.apps.ui.bookmark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.session.UserManager
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentSyncBookmarkStateBinding

class ComponentSyncBookmarkState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent false, so the root must be added by hand; the first access from
     * init is what triggers the inflation.
     */
    private val bindingDelegate by lazy {
        ComponentSyncBookmarkStateBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        attachBindingRoot()
    }

    private fun attachBindingRoot() {
        addView(bindingDelegate.root)
    }

    fun setOnClickListenerSyncBookmarkState(listener: View.OnClickListener) {
        bindingDelegate.btnSyncBookmarkState.setOnClickListener(listener)
    }

    /**
     * Reads the username from the UserManager singleton at call time, so it must be called again
     * if the signed-in user changes.
     */
    fun setUsername() {
        bindingDelegate.tvDescriptionSync.text = context.getString(
            R.string.sync_bookmark_description,
            UserManager.getInstance().username
        )
    }

    fun stateLoading() {
        bindingDelegate.btnSyncBookmarkState.visibility = View.GONE
        bindingDelegate.progressLoading.visibility = View.VISIBLE
        bindingDelegate.tvProgress.visibility = View.VISIBLE
    }

    fun stateWaiting() {
        bindingDelegate.btnSyncBookmarkState.visibility = View.VISIBLE
        bindingDelegate.progressLoading.visibility = View.GONE
        bindingDelegate.tvProgress.visibility = View.GONE
    }

    /**
     * Shows the text again if stateWaiting hid it, so a value of 42 appears as "42 %" even without
     * stateLoading; the progress bar is left as it is.
     */
    fun updateProgress(progress: Int) {
        if (bindingDelegate.tvProgress.visibility == View.GONE) {
            bindingDelegate.tvProgress.visibility = View.VISIBLE
        }

        bindingDelegate.tvProgress.text = "$progress %"
    }
}
