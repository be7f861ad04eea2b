/*
 * Bottom sheet shown while a Google Play purchase is pending. It displays a description read from
 * Remote Config JSON, with a bundled string as the fallback. Its two buttons notify a
 * PurchasePendingListener and dismiss the sheet. The listener is looked up on each click, from the
 * parent fragment if there is one and otherwise from the host activity. newInstance and Builder
 * give the dialog an empty arguments bundle, so requireArguments in onCreate does not throw.
 */
package com.ixvotix.apps.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import analytics3.RemoteConfigManager
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.wallet.GooglePlayPendingReasonItemDao
import com.ixvotix.apps.databinding.LayoutPurchaseStatePendingDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import timber.log.Timber

class PurchasePendingDialog : BottomSheetDialogFragment() {
    // region private properties
    private lateinit var dataBinding : LayoutPurchaseStatePendingDialogBinding
    // endregion

    // region private functions
    private fun handleArguments(bundle: Bundle?) {
    }

    private fun getPendingDescription() : String {
        // Any exception raised while reading or parsing the config value falls back to the bundled
        // pending-purchase description.
        return try {
            Gson()
                .fromJson(
                    RemoteConfigManager.instance.getGooglePlayPendingReason(),
                    GooglePlayPendingReasonItemDao::class.java
                ).description
        }catch (e : Exception) {
            getString(R.string.description_google_play_billing_purchase_pending)
        }
    }

    private fun getPurchaseListener() : PurchasePendingListener? {
        return try{
            // If a parent fragment exists but does not implement the listener, the cast throws and
            // null is returned; the activity is not tried in that case.
            parentFragment.takeIf { it != null }?.let { PurchasePendingListener::class.java.cast(it) } ?:
            PurchasePendingListener::class.java.cast(activity)
        }catch (e : ClassCastException) {
            null
        }
    }

    private fun bindViews(view: ConstraintLayout) {
        // Click
        dataBinding.tvContactTeam.setOnClickListener(this::onContactClicked)
        dataBinding.buttonConfirm.setOnClickListener(this::onConfirmClicked)

        // Setup
        dataBinding.tvDescriptionPending.text = getPendingDescription()
    }

    private fun onContactClicked(view: View) {
        // The callback runs before dismiss, and a missing listener simply skips it.
        getPurchaseListener()?.onContactTeamPurchaseStatePending()
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        getPurchaseListener()?.onConfirmPurchaseStatePending()
        dismiss()
    }
    // endregion

    // region override functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(savedInstanceState == null) {
            handleArguments(requireArguments())
        } else handleArguments(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = LayoutPurchaseStatePendingDialogBinding.inflate(layoutInflater)
        bindViews(dataBinding.root)
        return dataBinding.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the dialog through a plain transaction and logs any exception thrown by commit,
        // such as one raised after the host has saved its state, instead of propagating it.
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    // endregion

    // region public class
    class Builder {
        fun build(): PurchasePendingDialog {
            return newInstance()
        }
    }
    // endregion

    // region listener
    interface PurchasePendingListener {
        fun onContactTeamPurchaseStatePending()
        fun onConfirmPurchaseStatePending()
    }
    // endregion

    // region companion object
    companion object {
        fun newInstance(): PurchasePendingDialog {
            val dialog = PurchasePendingDialog()
            val args = Bundle()
            dialog.arguments = args
            // retainInstance keeps this fragment instance across configuration changes.
            dialog.retainInstance = true
            return dialog
        }
    }
    // endregion
}
