/*
 * Shows an alert dialog that cannot be cancelled, with a title and message, and whose only button
 * finishes the host activity and removes its task. The text comes in through the constructor, is
 * written to the saved state bundle and is read back in onCreate, so a recreated instance shows
 * the same text instead of the empty defaults. onCreateDialog makes an empty AlertDialog,
 * onCreateView inflates and fills the layout, and onActivityCreated then puts that layout into the
 * dialog.
 */
package com.ixvotix.apps.ui.device

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.ixvotix.apps.databinding.DialogAppIntegrityBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AppIntegrityDialogFragment(title: String = "", description: String = "") :
        AppCompatDialogFragment() {

    /**
     * Assigned in onCreateView; onActivityCreated reads it afterwards and would throw if it were
     * still unset.
     */
    private lateinit var binding: DialogAppIntegrityBinding
    private var title: String = ""
    private var description: String = ""

    init {
        this.title = title
        this.description = description
    }

    private fun initInstances() {
        // Closing the task is the only way out, because the dialog refuses both back-press cancel
        // and outside touches.
        binding.btnPositive.setOnClickListener { requireActivity().finishAndRemoveTask() }

        binding.tvTitle.text = title
        binding.tvMessage.text = description
    }

    private fun restoreArguments(savedInstanceState: Bundle?) {
        savedInstanceState?.also {
            with(it) {
                title = getString(BUNDLE_TITLE, "")
                description = getString(BUNDLE_DESCRIPTION, "")
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With showsDialog false, no AlertDialog is created, so the casts below are skipped.
        if (showsDialog) {
            (requireDialog() as AlertDialog).apply {
                setView(binding.root)
            }
            (requireDialog() as AlertDialog).setCanceledOnTouchOutside(false)
            (requireDialog() as AlertDialog).setCancelable(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            restoreArguments(savedInstanceState)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext()).create()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DialogAppIntegrityBinding.inflate(layoutInflater, container, false)
        initInstances()

        return binding.root
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        with(outState) {
            putString(BUNDLE_TITLE, title)
            putString(BUNDLE_DESCRIPTION, description)
        }
    }


    private companion object {
        const val BUNDLE_TITLE = "BUNDLE_TITLE"
        const val BUNDLE_DESCRIPTION = "BUNDLE_DESCRIPTION"
    }
}
