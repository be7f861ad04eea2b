package com.ixvotix.apps.ui.ebook

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.ixvotix.apps.databinding.DialogEbookSelectTypeBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ebook.EbookExtension
import app.ebook.EbookType
import app.ebook2.EbookSelectionListener

/**
 * Offers PDF and EPUB choices. Only formats flagged true get a visible, clickable button.
 */
class SelectFileTypeDialog(
    private val ebookSelectTypeDialogHandler: EbookSelectionListener,
    private val ebookId: Int,
    private val ebookType: EbookType,
    private val isPdf: Boolean,
    private val isEpub: Boolean,
) : EbookSelectTypeDialogFragmentBase() {

    /**
     * Scoped to the activity, so the stored choice outlives this dialog.
     */
    private val viewModel: EbookViewModel by activityViewModels()

    private lateinit var binding: DialogEbookSelectTypeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogEbookSelectTypeBinding.inflate(layoutInflater, container, false)
        initInstances()
        return binding.root
    }

    /**
     * Starts as an empty dialog. Its content is attached in initInstances.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext()).create()
    }

    private fun initInstances() = binding.run {
        if (isPdf) {
            buttonPdf.visibility = View.VISIBLE
            buttonPdf.setOnClickListener(::onPdfClicked)
        }
        if (isEpub) {
            buttonEpub.visibility = View.VISIBLE
            buttonEpub.setOnClickListener(::onEpubClicked)
        }
        viewClosePaging.setOnClickListener(::onCloseClicked)
        // A dialog exists only when this is shown as one. Otherwise the root returned from
        // onCreateView is the content.
        if (showsDialog) {
            val dialog = requireDialog() as AlertDialog
            dialog.setView(binding.root)
            val dialog2 = requireDialog() as AlertDialog
            dialog2.setCanceledOnTouchOutside(true)
        }
    }

    private fun onPdfClicked(view: View) {
        // The listener is told first, then the choice is stored per ebookId.
        ebookSelectTypeDialogHandler.selectEbookPdfType(ebookType, EbookExtension.PDF)
        viewModel.setSelectFileTypes(ebookId, EbookExtension.PDF)
        dialog?.dismiss()
    }

    private fun onEpubClicked(view: View) {
        ebookSelectTypeDialogHandler.selectEbookEpubType(ebookType, EbookExtension.EPUB)
        viewModel.setSelectFileTypes(ebookId, EbookExtension.EPUB)
        dialog?.dismiss()
    }

    private fun onCloseClicked(view: View) {
        ebookSelectTypeDialogHandler.selectCloseDialog()
        dialog?.dismiss()
    }

    /**
     * Back press or an outside touch reports a close like the close button does. dismiss() does
     * not call onCancel, so the close button is not reported twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        ebookSelectTypeDialogHandler.selectCloseDialog()
    }
}
