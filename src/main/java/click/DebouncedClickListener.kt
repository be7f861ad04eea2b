package click

import android.os.SystemClock
import android.view.View

/**
 * Runs [action] for a click only when at least [debounceDuration] ms have passed since the last
 * click it let through; clicks in between are dropped.
 */
class DebouncedClickListener(
    private val debounceDuration: Long,
    private val action: (view: View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < debounceDuration) return
        lastClickTime = now
        action(view)
    }
}
