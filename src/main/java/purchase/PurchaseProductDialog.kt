/*
 * Shows a purchase confirmation as a Material alert dialog whose content is a data-bound layout.
 * The dialog is created empty in onCreateDialog. onCreateView inflates the layout with the handler
 * bound as its action. onActivityCreated then binds the item and installs the layout as the
 * dialog's view. Cancelling the dialog reports to the same handler.
 */
package purchase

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

class PurchaseProductDialog(private val purchaseProductDialogHandler: PurchaseProductDialogHandler, private val purchaseProductDialogItem: PurchaseProductDialogItem) : AppCompatDialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onActivityCreated reads it; reading it earlier
     * throws.
     */
    private lateinit var binding: DialogPurchaseProductBinding

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancel covers the back key and code cancellation; outside touches are turned off below.
        purchaseProductDialogHandler.cancelPurchaseProductDialog()
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // executePendingBindings applies the item at once, so the text is filled before the dialog
        // appears.
        binding.setItem(purchaseProductDialogItem)
        binding.executePendingBindings()
        // The view is only attached when the fragment is shown as a dialog. Touches outside are
        // ignored so that a stray tap cannot fire onCancel.
        if (showsDialog) {
            (requireDialog() as AlertDialog).setView(binding.root)
            (requireDialog() as AlertDialog).setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext()).create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogPurchaseProductBinding.inflate(layoutInflater, container, false).apply {
            this.setAction(purchaseProductDialogHandler)
        }
        return binding.root
    }
}
