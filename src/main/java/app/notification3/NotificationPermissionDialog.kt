/*
 * Shows a non-cancelable dialog with two buttons: one asks a listener to launch the notification
 * permission request, the other records a skip in shared preferences. The Builder and Factory
 * produce an instance whose arguments bundle is empty. onCreateView inflates the binding, and
 * onActivityCreated then uses it to wire both buttons, so the binding must exist before the
 * buttons are wired. Each button dismisses the dialog after its action.
 */
package app.notification3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.FragmentManager
import com.ixvotix.apps.databinding.DialogRequestNotificationPermissionBinding
import com.ixvotix.apps.fragment.core.BaseDialogFragment
import timber.log.Timber

class NotificationPermissionDialog : BaseDialogFragment() {

    /**
     * Implemented by the parent fragment or the host activity; findListener looks it up again on
     * each Allow click.
     */
    interface NotificationPermissionListener {
        fun onRequestNotificationPermissionLunch()
    }

    private lateinit var binding: DialogRequestNotificationPermissionBinding

    class Builder {
        fun build(): NotificationPermissionDialog {
            return Factory.newInstance(this)
        }

    }

    companion object Factory {
        fun newInstance(builder: Builder): NotificationPermissionDialog {
            val args = Bundle()
            val fragment = NotificationPermissionDialog()
            fragment.arguments = args
            return fragment
        }
    }

    // The parent fragment is the listener when present, otherwise the host activity
    private fun findListener(): NotificationPermissionListener? {
        // If a parent exists but does not implement the interface, the cast throws and null is
        // returned without trying the activity, so the click then only dismisses.
        return try {
            val parent = parentFragment
            if (parent != null) parent as NotificationPermissionListener
            else activity as NotificationPermissionListener?
        } catch (e: ClassCastException) {
            null
        }
    }

    private fun onAllowClick(view: View) {
        findListener()?.onRequestNotificationPermissionLunch()
        dialog?.dismiss()
    }

    // Remembers the app version for which the permission request was skipped
    private fun onSkipClick(view: View) {
        requireContext()
            .getSharedPreferences("com.ixvotix.apps.manager", Context.MODE_PRIVATE)
            .edit {
                // Writes the fixed value 330 under this key in the private preferences file; the
                // edit extension applies it asynchronously by default.
                putInt("com.ixvotix.apps.version.skip.notification.permission", 330)
            }
        dialog?.dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.run {
            btnPositive.setOnClickListener { onAllowClick(it) }
            btnNegative.setOnClickListener { onSkipClick(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRequestNotificationPermissionBinding.inflate(layoutInflater, container, false)
        // With cancel disabled, back presses and outside touches leave the dialog open, so only
        // the two buttons close it.
        isCancelable = false
        return binding.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Uses a plain commit; if it throws, for example after the manager has saved its
            // state, the error is logged and nothing is shown.
            manager.beginTransaction().run { add(this@NotificationPermissionDialog, tag).commit() }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
