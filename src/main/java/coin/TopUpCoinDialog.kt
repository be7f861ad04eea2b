/*
 * Shows a dialog built from DialogTopUpCoinBinding whose positive button notifies a
 * TopUpCoinDialogListener and then dismisses. onCreateDialog creates an empty Material alert
 * dialog and onCreateView inflates the binding. onActivityCreated runs after both, so it can place
 * that view into the dialog, block dismissal by an outside touch and wire the click. The listener
 * comes from the secondary constructor, or, after recreation through the no-argument constructor,
 * from the first parent-manager fragment that implements it.
 */
package coin

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.ixvotix.apps.databinding.DialogTopUpCoinBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class TopUpCoinDialog() : AppCompatDialogFragment() {

    private lateinit var actionHandler: TopUpCoinDialogListener

    /**
     * When the system recreates the fragment this constructor is skipped and actionHandler stays
     * unset.
     */
    constructor(actionHandler: TopUpCoinDialogListener) : this() {
        this.actionHandler = actionHandler
    }

    /** Made again by the system (a rotation), the dialog has no handler, so it finds its host fragment again. */
    private val handler: TopUpCoinDialogListener?
        get() = if (::actionHandler.isInitialized) actionHandler
        else parentFragmentManager.fragments.filterIsInstance<TopUpCoinDialogListener>().firstOrNull()

    private lateinit var binding: DialogTopUpCoinBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext()).create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTopUpCoinBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Shown as an embedded fragment, there is no dialog to hold the view, so only the click is
        // wired.
        if (showsDialog) {
            (requireDialog() as AlertDialog)
                .setView(binding.root)
            (requireDialog() as AlertDialog)
                .setCanceledOnTouchOutside(false)
        }

        binding.tvPositive.setOnClickListener {
            onPositiveClick(it)
        }
    }

    private fun onPositiveClick(view: View) {
        // If no handler is found, the click only dismisses.
        handler?.clickPositiveTopUpCoinDialog()
        // dialog is null when the fragment is not shown as a dialog, and then nothing is
        // dismissed.
        dialog?.dismiss()
    }


}
