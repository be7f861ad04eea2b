/*
 * Alert-style dialog that shows the top-up layout and passes a tap on its positive button to a
 * TopUpCoinDialogHandler. The handler comes from the constructor or, after system re-creation,
 * from the first matching fragment in the parent manager. The layout is inflated in onCreateView
 * and then set as the dialog's view in onActivityCreated, so that order matters.
 */
package com.ixvotix.apps.ui.wallet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.ixvotix.apps.databinding.DialogTopUpCoinBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class TopUpCoinDialogFragment() : AppCompatDialogFragment() {

    private lateinit var actionHandle: TopUpCoinDialogHandler

    /**
     * The system re-creates the dialog through the no-argument constructor, while this one only
     * stores the handler.
     */
    constructor(actionHandle: TopUpCoinDialogHandler) : this() {
        this.actionHandle = actionHandle
    }

    /** Made again by the system (a rotation), the dialog has no handler, so it finds its host fragment again. */
    private val handler: TopUpCoinDialogHandler?
        get() = if (::actionHandle.isInitialized) actionHandle
        else parentFragmentManager.fragments.filterIsInstance<TopUpCoinDialogHandler>().firstOrNull()

    private lateinit var binding: DialogTopUpCoinBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog starts empty, and its content view is attached later in onActivityCreated.
        return MaterialAlertDialogBuilder(requireContext()).create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogTopUpCoinBinding.inflate(layoutInflater, container, false)

        return binding.root;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This applies only when the fragment is shown as a dialog, and it also stops outside taps
        // from cancelling it.
        if (showsDialog) {
            (requireDialog() as AlertDialog).setView(binding.root)
            (requireDialog() as AlertDialog).setCanceledOnTouchOutside(false)
        }

        // This calls the handler if one is found, then dismisses the dialog even when none is
        // found.
        binding.tvPositive.setOnClickListener {
            handler?.clickPositiveTopUpCoinDialog()
            dialog?.dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }
}
