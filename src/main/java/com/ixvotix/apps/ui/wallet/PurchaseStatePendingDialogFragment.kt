/*
 * Bottom sheet telling the user a Google Play purchase is pending, with a description read from
 * remote config JSON or, failing that, a string resource. The host (a parent fragment, or else the
 * activity) is looked up at click time and gets one of two callbacks, after which the sheet
 * dismisses itself. Instances come from newInstance, directly or through Builder, and are shown
 * through the overridden show, which adds the fragment in its own transaction.
 */
package com.ixvotix.apps.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.wallet.GooglePlayPendingReasonItemDao
import com.ixvotix.apps.databinding.LayoutPurchaseStatePendingDialogBinding
import com.ixvotix.apps.libraries.firebase.DDRemoteConfig
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import timber.log.Timber

class PurchaseStatePendingDialogFragment : BottomSheetDialogFragment() {
    // DataBinding View
    private lateinit var dataBinding: LayoutPurchaseStatePendingDialogBinding

    // PendingDialog Listener
    interface OnPurchaseStatePendingDialogListener {
        fun onContactTeamPurchaseStatePending()
        fun onConfirmPurchaseStatePending()
    }

    /*
        Builder Class
     */
    class Builder {
        fun build(): PurchaseStatePendingDialogFragment {
            return PurchaseStatePendingDialogFragment.newInstance()
        }
    }

    companion object {
        /**
         * Create a new instance of the fragment.
         *
         */
        fun newInstance(
        ): PurchaseStatePendingDialogFragment {
            val fragment = PurchaseStatePendingDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            fragment.retainInstance = true
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation this reads the arguments set in newInstance; on re-creation it reads
        // the saved state instead.
        if (savedInstanceState == null) {
            restoreInstanceState(requireArguments())
        } else {
            restoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = LayoutPurchaseStatePendingDialogBinding.inflate(layoutInflater)
        initInstances(dataBinding.root)
        return dataBinding.root
    }

    private fun initInstances(root: ConstraintLayout) {
        // Each button notifies the host if one is found, then dismisses the sheet whether or not a
        // host was found.
        dataBinding.tvContactTeam.setOnClickListener {
            getOnDialogListener()?.onContactTeamPurchaseStatePending()
            dismiss()
        }
        dataBinding.buttonConfirm.setOnClickListener {
            getOnDialogListener()?.onConfirmPurchaseStatePending()
            dismiss()
        }

        dataBinding.tvDescriptionPending.text = getDescriptionRemoteConfig()
    }

    private fun getDescriptionRemoteConfig() : String {
        // The remote value is parsed as JSON, and any failure falls back to the bundled string,
        // including a null parse result that makes data.description throw.
        return try {
            val data = Gson().fromJson(DDRemoteConfig.instance.googlePlayPendingReason, GooglePlayPendingReasonItemDao::class.java)
            data.description
        } catch (e: Exception) {
            getString(R.string.description_google_play_billing_purchase_pending)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Commits a plain add transaction, and any exception from it is logged with Timber
            // instead of reaching the caller.
            manager.beginTransaction().apply {
                add(this@PurchaseStatePendingDialogFragment, tag)
                commit()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun getOnDialogListener(): OnPurchaseStatePendingDialogListener? {
        val fragment: Fragment? = parentFragment
        // A parent fragment takes priority: if it exists but lacks the interface, the cast fails
        // and null is returned without trying the activity, and a missing activity also yields
        // null.
        return try {
            if (fragment != null) {
                fragment as OnPurchaseStatePendingDialogListener
            } else {
                activity as OnPurchaseStatePendingDialogListener?
            }
        } catch (x: ClassCastException) {
            null
        }
    }

    private fun restoreInstanceState(bundle: Bundle) {}
}
