/*
 * Shows a purchase summary and drives the purchase through a view model shared with the hosting
 * activity. onCreateView inflates the binding, attaches the observers and then starts the first
 * fetch. A successful fetch fills the Epoxy controller and sets up the bottom bar. If the wallet
 * is short, the bar offers a coin top-up; otherwise it offers the purchase itself. Purchase
 * results show a dialog whose OK button finishes the activity with RESULT_OK and a boolean extra,
 * and fetch errors show a retryable error view.
 */
package com.ixvotix.apps.ui.daldaLio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import analytics2.hide
import analytics2.show
import app.state.ErrorType
import coin.CoinPaymentContract
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.wallet.PaymentContractItem
import com.ixvotix.apps.databinding.FragmentDaldaLioSummaryBinding
import com.ixvotix.apps.ui.ProgressDialogFragment
import com.ixvotix.apps.ui.daldaLio.epoxy.DaldaLioSummaryController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import kotlin.math.absoluteValue

class DaldaLioSummaryFragment : DaldaLioSummaryFragmentBase() {

    /**
     * Scoped to the activity through activityViewModels, so this state outlives the fragment's
     * view and is shared with anything else that uses the activity's store.
     */
    private val viewModel: DaldaLioSummaryViewModel by activityViewModels()
    /**
     * Assigned only when a purchase starts, so dismissProgressDialog checks isInitialized before
     * using it.
     */
    private lateinit var dialogProgressLoading: ProgressDialogFragment
    private lateinit var binding: FragmentDaldaLioSummaryBinding

    @Inject
    lateinit var daldaLioSummaryController: DaldaLioSummaryController

    private fun dismissProgressDialog() {
        if (::dialogProgressLoading.isInitialized && dialogProgressLoading.isVisible) {
            dialogProgressLoading.dismiss()
        }
    }

    /**
     * The retry path shows loading inside the error view, while the first load uses layoutLoading.
     */
    private fun reloadDaldaLioInfo() {
        binding.componentErrorStateView.stateLoading()
        viewModel.getDaldaLioInfo()
    }

    // Reload the summary after returning from the coin top-up screen
    private val paymentLauncher = registerForActivityResult(CoinPaymentContract()) {
        // The result payload is ignored: any return from the top-up screen re-fetches, and the
        // success observer then rebuilds the bottom bar with the new wallet balance.
        viewModel.getDaldaLioInfo()
    }

    /**
     * The dialog cannot be cancelled, and OK is its only exit. Both outcome dialogs return
     * RESULT_OK, so the caller tells them apart only by the boolean extra.
     */
    private fun showPurchaseFailedDialog(message: String) {

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.purchased_gift_failed))
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getText(R.string.ok)) { dialogInterface, _ ->
                dialogInterface.dismiss()

                val broadcastIntent = Intent().apply {
                    putExtra("com.ixvotix.apps.EXTRA_PURCHASE_FAILED", true)
                }

                requireActivity().setResult(Activity.RESULT_OK, broadcastIntent)
                requireActivity().finish()
            }
            .show()
    }

    private fun showErrorState() {
        // The guard keeps repeated failures from hiding views again while the error view is
        // already up.
        if (binding.componentErrorStateView.visibility != View.VISIBLE) {
            binding.componentErrorStateView.show()
            binding.epoxyRecyclerView.hide()
            binding.componentDaldaLioConfirmPurchaseBottomBarView.hide()
        }
    }

    private fun showLoading() {
        binding.layoutLoading.show()
    }

    private fun showProgressDialog() {
        dialogProgressLoading = ProgressDialogFragment()
        dialogProgressLoading.show(childFragmentManager, "dialog_progress_load")
    }

    private fun showPurchaseSuccessDialog(message: String) {

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(message)
            .setMessage(getString(R.string.you_can_read_the_novel))
            .setCancelable(false)
            .setPositiveButton(getText(R.string.ok)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                val broadcastIntent = Intent().apply {
                    putExtra("com.ixvotix.apps.EXTRA_PURCHASE_SUCCESS", true)
                }

                requireActivity().setResult(Activity.RESULT_OK, broadcastIntent)
                requireActivity().finish()
            }
            .show()
    }

    private fun observeViewModel() {
        viewModel.eventGetDaldaLioDetailsSuccess.observe(viewLifecycleOwner, {
            daldaLioSummaryController.setData(it)
            hideLoading()
            showContent()

            // With zero products, the bottom bar is never configured, and the failure dialog ends
            // the activity.
            if (it.totalProduct == 0) {
                val message = getString(R.string.no_product_to_purchase)
                showPurchaseFailedDialog(message)
            } else {
                updateBottomBar(it.walletCoin, it.totalAmount)
            }
        })

        viewModel.eventGetDaldaLioDetailsFailed.observe(viewLifecycleOwner, {
            hideLoading()
            dismissProgressDialog()
            // The error type is stored before leaving loading mode, because the retry listener in
            // initInstances branches on this stored state.
            binding.componentErrorStateView.state = it
            binding.componentErrorStateView.stateNotLoading()
            showErrorState()
        })

        viewModel.eventDaldaLioSuccess.observe(viewLifecycleOwner, {
            showPurchaseSuccessDialog(it.message)
            dismissProgressDialog()
        })

        viewModel.eventDaldaLioFailed.observe(viewLifecycleOwner, {
            dismissProgressDialog()
            // The two parts of the pair are joined with one space, for example ("A", "B") gives "A
            // B".
            val message = "${it.first} ${it.second}"
            showPurchaseFailedDialog(message)
        })
    }

    private fun initInstances() {
        showContent()
        binding.epoxyRecyclerView.setAdapter(daldaLioSummaryController.getAdapter())
        binding.componentErrorStateView.setOnClickListenerErrorState {
            // Only these two error types retry the fetch; taps on any other type do nothing.
            when (binding.componentErrorStateView.state) {
                ErrorType.SERVER_FAILED -> reloadDaldaLioInfo()
                ErrorType.INTERNET_LOST_CONNECTION -> reloadDaldaLioInfo()
                else -> {}
            }
        }
        // The first fetch uses the full-screen loader, which either fetch observer hides.
        showLoading()
        viewModel.getDaldaLioInfo()
    }

    private fun updateBottomBar(walletCoin: Int, purchaseCoin: Int) {
        // For example, a wallet of 30 and a total of 50 give -20, so the top-up asks for 20 coins.
        // A wallet of 50 and a total of 50 give 0, which allows the purchase.
        val needCoin = walletCoin - purchaseCoin
        if (needCoin < 0) {
            binding.componentDaldaLioConfirmPurchaseBottomBarView.setTotalAmount(purchaseCoin)
            binding.componentDaldaLioConfirmPurchaseBottomBarView.enableCoinButton {
                val purchaseInfo = viewModel.purchaseInfo
                // The failure event is sent only when purchaseInfo is set, but the top-up screen
                // launches either way.
                if (purchaseInfo != null) {
                    viewModel.sendEventPurchaseFail(purchaseInfo.novelId, purchaseCoin)
                }
                paymentLauncher.launch(PaymentContractItem(needCoin = needCoin.absoluteValue))
            }
        } else {
            binding.componentDaldaLioConfirmPurchaseBottomBarView.setTotalAmount(purchaseCoin)
            binding.componentDaldaLioConfirmPurchaseBottomBarView.enableDaldaLioButton {
                // The dialog opens before the request and is closed by the success or failure
                // observer.
                showProgressDialog()
                viewModel.daldaLio(purchaseCoin)
            }
        }
    }

    private fun showContent() {
        // This does nothing unless the error view is showing, so calling it at startup leaves the
        // initial layout as it is.
        if (binding.componentErrorStateView.visibility == View.VISIBLE) {
            binding.componentErrorStateView.hide()
            binding.epoxyRecyclerView.show()
            binding.componentDaldaLioConfirmPurchaseBottomBarView.show()
        }
    }

    private fun hideLoading() {
        binding.layoutLoading.hide()
    }

    companion object {
        fun newInstance(): DaldaLioSummaryFragment {
            return DaldaLioSummaryFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDaldaLioSummaryBinding.inflate(
            inflater,
            container,
            false
        )
        // Observers are attached before initInstances issues the first fetch.
        observeViewModel()
        initInstances()
        return binding.root
    }
}
