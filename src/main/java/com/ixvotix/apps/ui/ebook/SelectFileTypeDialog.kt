/*
 * Lets the reader pick PDF or EPUB for one ebook, making visible only the buttons whose flags are
 * true. A choice goes to an EbookSelectionListener and, through setSelectFileTypes with the ebook
 * id, to the EbookViewModel of the hosting activity. Constructor values are kept in the arguments
 * bundle and read back through getters, so a copy rebuilt by the system with the no-arg
 * constructor still has them, and it looks its listener up among the parent fragment manager's
 * fragments. The view made in onCreateView is placed into the AlertDialog from onCreateDialog, and
 * closing or cancelling also reports to the listener.
 */
package com.ixvotix.apps.ui.ebook

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.ixvotix.apps.databinding.DialogEbookSelectTypeBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ebook.EbookExtension
import app.ebook.EbookType
import app.ebook2.EbookSelectionListener

/**
 * The system rebuilds the dialog with this no-arg constructor, which sets no arguments of its own.
 */
class SelectFileTypeDialog() : EbookSelectTypeDialogFragmentBase() {

    /**
     * Set only by the secondary constructor; left unset after a rebuild, which the listener getter
     * checks.
     */
    private lateinit var ebookSelectTypeDialogHandler: EbookSelectionListener

    /** The choices go into the arguments, so a dialog made again by the system (a rotation) keeps them. */
    constructor(
        ebookSelectTypeDialogHandler: EbookSelectionListener,
        ebookId: Int,
        ebookType: EbookType,
        isPdf: Boolean,
        isEpub: Boolean,
    ) : this() {
        this.ebookSelectTypeDialogHandler = ebookSelectTypeDialogHandler
        // ebookType is read back with getSerializable, so it must be Serializable.
        arguments = bundleOf("ebookId" to ebookId, "ebookType" to ebookType, "isPdf" to isPdf, "isEpub" to isEpub)
    }

    /**
     * These getters read the bundle on each access; requireArguments throws if no arguments were
     * set.
     */
    private val ebookId: Int get() = requireArguments().getInt("ebookId")
    private val ebookType: EbookType get() = requireArguments().getSerializable("ebookType") as EbookType
    private val isPdf: Boolean get() = requireArguments().getBoolean("isPdf")
    private val isEpub: Boolean get() = requireArguments().getBoolean("isEpub")

    /** Made again by the system, the dialog has no listener, so it finds its host fragment again. */
    private val listener: EbookSelectionListener?
        get() = if (::ebookSelectTypeDialogHandler.isInitialized) ebookSelectTypeDialogHandler
        else parentFragmentManager.fragments.filterIsInstance<EbookSelectionListener>().firstOrNull()

    /**
     * Scoped to the activity, so the host screen shares the EbookViewModel that the choice is
     * written to.
     */
    private val viewModel: EbookViewModel by activityViewModels()

    private lateinit var binding: DialogEbookSelectTypeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must be assigned before initInstances, which reads it.
        binding = DialogEbookSelectTypeBinding.inflate(layoutInflater, container, false)
        initInstances()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment builds this empty dialog before onCreateView, so requireDialog in
        // initInstances finds it and gives it the inflated root as its view.
        return MaterialAlertDialogBuilder(requireContext()).create()
    }

    private fun initInstances() = binding.run {
        // Buttons are only made visible and wired here; with both flags false, only the close view
        // responds.
        if (isPdf) {
            buttonPdf.visibility = View.VISIBLE
            buttonPdf.setOnClickListener(::onPdfClicked)
        }
        if (isEpub) {
            buttonEpub.visibility = View.VISIBLE
            buttonEpub.setOnClickListener(::onEpubClicked)
        }
        viewClosePaging.setOnClickListener(::onCloseClicked)
        // showsDialog is false when this is used as a plain embedded fragment; then there is no
        // dialog to set up and the root is shown as a normal view.
        if (showsDialog) {
            val dialog = requireDialog() as AlertDialog
            dialog.setView(binding.root)
            val dialog2 = requireDialog() as AlertDialog
            dialog2.setCanceledOnTouchOutside(true)
        }
    }

    private fun onPdfClicked(view: View) {
        // listener is null if it was never passed and no fragment in the parent manager implements
        // EbookSelectionListener; then only the view model hears the choice.
        listener?.selectEbookPdfType(ebookType, EbookExtension.PDF)
        viewModel.setSelectFileTypes(ebookId, EbookExtension.PDF)
        // dismiss does not call onCancel, so a pick does not also send selectCloseDialog.
        dialog?.dismiss()
    }

    private fun onEpubClicked(view: View) {
        listener?.selectEbookEpubType(ebookType, EbookExtension.EPUB)
        viewModel.setSelectFileTypes(ebookId, EbookExtension.EPUB)
        dialog?.dismiss()
    }

    private fun onCloseClicked(view: View) {
        listener?.selectCloseDialog()
        // Dismissed, not cancelled, so onCancel stays silent and selectCloseDialog is sent once.
        dialog?.dismiss()
    }

    /**
     * Back or a touch outside, enabled in initInstances, cancels the dialog, and this reports it
     * the same way as the close view.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.selectCloseDialog()
    }
}
