/*
 * A frame layout that, when constructed, inflates the notification loading layout and adds its
 * root as its only child, so it is ready as soon as it is created.
 */
package com.ixvotix.apps.ui.notification.novelupdate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.LayoutNotificationLoadingBinding

class NotificationLoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        LayoutNotificationLoadingBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }
}
