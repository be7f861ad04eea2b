/*
 * Shows a loading dialog whose content is an inflated layout on a transparent background.
 * onCreateDialog builds an empty AlertDialog, onCreateView inflates the binding, and
 * onActivityCreated, which runs after both, places that view into the dialog.
 */
package app.donation.sendgift

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.ixvotix.apps.databinding.LayoutDonationProductLoadingGiftBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DonationLoadingDialogFragment : AppCompatDialogFragment() {

    /**
     * Set in onCreateView, which runs before onActivityCreated reads it.
     */
    private lateinit var binding: LayoutDonationProductLoadingGiftBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When the fragment is not shown as a dialog, the view stays in its container and there is
        // no dialog to fill.
        if (showsDialog) {
            (requireDialog() as AlertDialog).setView(binding.root)
            (requireDialog() as AlertDialog).setCanceledOnTouchOutside(false)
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
        binding =
            LayoutDonationProductLoadingGiftBinding.inflate(layoutInflater, container, false)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return binding.root
    }
}
