/*
 * A compound header for the notification list. It shows either an unread count with a read-all
 * action, or a prompt text when nothing is unread, and also shows a reading-state switch. The
 * binding is lazy, but the addView call in init forces it, so all views exist once the constructor
 * returns. Callers set the state through setUnreadState or setAllReadState and register handlers
 * with the two listener setters.
 */
package com.ixvotix.apps.ui.notification.novelupdate

import analytics2.hide
import analytics2.show
import analytics2.toStringNumberFormat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentNotificationReadingStateToggleBinding

class ComponentNotificationReadingStateToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot false so that init adds the root itself as the only child.
     */
    private val binding by lazy {
        ComponentNotificationReadingStateToggleBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    /**
     * Leaves the views as setUnreadState(0) does: read-all disabled and hidden, switch shown,
     * prompt text set.
     */
    fun setAllReadState() {
        binding.tvNotificationReadAll.isEnabled = false
        binding.tvNotificationReadAll.hide()
        binding.switchNotificationReadingState.show()
        binding.tvTotalUnreadNotification.text = binding.tvTotalUnreadNotification.context.getString(
            com.ixvotix.apps.R.string.show_unread_notification
        )
    }

    fun setOnClickReadAllButton(
        listener: View.OnClickListener,
    ) {
        binding.tvNotificationReadAll.setOnClickListener(listener)
    }

    fun setOnSwitchChangeListener(
        listener: (Boolean) -> Unit,
    ) {
        // Clicks go to the surrounding view, not the switch itself. Each click first inverts
        // isChecked, so the listener receives the new value: a switch that was false becomes true
        // and listener(true) runs.
        binding.viewNotificationReadingState.setOnClickListener {
            binding.switchNotificationReadingState.isChecked = !binding.switchNotificationReadingState.isChecked
            listener(binding.switchNotificationReadingState.isChecked)
        }
    }

    fun setUnreadState(totalUnread: Int) {
        binding.switchNotificationReadingState.show()

        if (totalUnread == 0) {
            binding.tvNotificationReadAll.isEnabled = false
            binding.tvNotificationReadAll.hide()

            binding.tvTotalUnreadNotification.text = binding.tvTotalUnreadNotification.context.getString(
                com.ixvotix.apps.R.string.show_unread_notification
            )
        } else {
            binding.tvNotificationReadAll.isEnabled = true
            binding.tvNotificationReadAll.show()

            // For example, 1200 is passed through toStringNumberFormat and the result fills the
            // format argument of total_unread_notification.
            val totalUnreadCountString = totalUnread.toStringNumberFormat()
            binding.tvTotalUnreadNotification.text = binding.tvTotalUnreadNotification.context.getString(
                com.ixvotix.apps.R.string.total_unread_notification,
                totalUnreadCountString
            )
        }
    }
}
