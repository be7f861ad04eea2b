/*
 * Shows a purchase prompt as a Material alert dialog whose content is a data-bound layout. An
 * empty dialog is created first, and the layout is inflated with the handler as its action. Once
 * the activity exists, the item is bound and the layout is put into the dialog. Cancelling the
 * dialog is reported back to the handler.
 */
package com.ixvotix.apps.ui.purchase

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.ixvotix.apps.databinding.DialogPurchaseProductBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import purchase.PurchaseProductDialogHandler
import purchase.PurchaseProductDialogItem

class PurchaseProductDialogFragment(private val purchaseProductDialogHandler: PurchaseProductDialogHandler,
                                    private val purchaseProductDialogItem: PurchaseProductDialogItem) : AppCompatDialogFragment() {
    /**
     * Set in onCreateView and read in onActivityCreated, so it relies on that call order.
     */
    private lateinit var binding : DialogPurchaseProductBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return  MaterialAlertDialogBuilder(requireContext()).create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPurchaseProductBinding.inflate(layoutInflater, container, false).apply {
            setAction(purchaseProductDialogHandler)
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.apply {
            setItem(purchaseProductDialogItem)
            // Flushes bindings now so the view holds the item's values before it is placed in the
            // dialog.
            executePendingBindings()
        }

        // Only when shown as a dialog does the bound view go into it; outside taps then do not
        // cancel it.
        if (showsDialog) {
            (requireDialog() as AlertDialog).setView(binding.root)
            (requireDialog() as AlertDialog).setCanceledOnTouchOutside(false)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        purchaseProductDialogHandler.cancelPurchaseProductDialog()
    }
}
