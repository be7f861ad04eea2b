/*
 * Shows a non-cancelable Material alert dialog whose whole body is an inflated layout with
 * positive and negative buttons, and passes each tap to an EbookSampleAddListener before
 * dismissing. onCreateDialog builds an empty dialog, and onCreateView inflates the binding and
 * wires the buttons. onActivityCreated runs after both and places the binding's root into the
 * dialog.
 */
package ui.ebooksample

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.ixvotix.apps.databinding.DialogEbookSampleAddListBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The empty constructor lets the framework recreate the fragment. Only the secondary constructor
 * sets the listener field.
 */
class EbookSampleAddDialog() : AppCompatDialogFragment() {

    private lateinit var ebookSampleDialogListener: EbookSampleAddListener

    constructor(ebookSampleDialogListener: EbookSampleAddListener) : this() {
        this.ebookSampleDialogListener = ebookSampleDialogListener
    }

    private lateinit var binding: DialogEbookSampleAddListBinding

    /** Made again by the system (a rotation), the dialog has no listener, so it finds its host fragment again. */
    private val listener: EbookSampleAddListener?
        get() = if (::ebookSampleDialogListener.isInitialized) ebookSampleDialogListener
        else parentFragmentManager.fragments.filterIsInstance<EbookSampleAddListener>().firstOrNull()

    /**
     * Needs binding to be inflated already, so it is called from onCreateView.
     */
    private fun initInstances() {
        binding.buttonPositive.setOnClickListener {
            onPositiveClick(it)
        }
        binding.buttonNegative.setOnClickListener {
            onNegativeClick(it)
        }
    }

    /**
     * If no listener is found, the tap only dismisses the dialog.
     */
    private fun onPositiveClick(view: View) {
        listener?.onEbookSampleAddClickPositiveButton()
        dialog?.dismiss()
    }

    private fun onNegativeClick(view: View) {
        listener?.onEbookSampleAddClickNegativeButton()
        dialog?.dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back presses and outside taps are blocked, so the dialog closes through its two buttons.
        if (showsDialog) {
            (requireDialog() as AlertDialog).setView(binding.root)
            (requireDialog() as AlertDialog).setCanceledOnTouchOutside(false)
            (requireDialog() as AlertDialog).setCancelable(false)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext()).create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogEbookSampleAddListBinding.inflate(layoutInflater, container, false)
        initInstances()
        return binding.root
    }
}
