/*
 * Sells coin packs through Google Play Billing and reports each outcome to the user. When the view
 * is created it registers observers on the shared view model, builds a BillingClient with this
 * fragment as the purchase listener, and connects. Once connected, it asks the view model for the
 * coin rate list, which leads to a product-details query whose results become adapter items.
 * Tapping an item launches the billing flow, and Play answers through onPurchasesUpdated; the view
 * model's events then drive the loading overlay and the success, pending and error dialogs, and
 * error dialogs can open a prefilled support email carrying an error code.
 */
package com.ixvotix.apps.ui.wallet

import app.api.withApiOrigin
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentGooglePlayCoinBinding
import com.ixvotix.apps.ui.webview.NovelWebViewActivity
import coin.CoinListItem
import coin.CoinViewModel
import coin.GooglePlayCoinAdapter
import coin.GooglePlayCoinViewModel
import coin.ProductDetailsListener
import coin.PurchaseErrorCode
import coin.TermsListener
import coin.TopUpCoinDialog
import coin.TopUpCoinDialogListener
import app.ui.DebugInfo
import app.util.AppContextHolder
import com.ixvotix.apps.fragment.core.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber

/**
 * Besides receiving purchase updates, the fragment serves as the adapter's item-click and terms
 * listener and as the pending-purchase dialog's listener, so all user actions route back into the
 * methods below.
 */
class GooglePlayCoinFragment : BaseFragment(), PurchasesUpdatedListener, ProductDetailsListener,
    PurchasePendingDialog.PurchasePendingListener, TermsListener {

    /**
     * Assigned in onCreateView and never cleared; every show/hide helper assumes it is already
     * initialised.
     */
    private lateinit var binding: FragmentGooglePlayCoinBinding
    private lateinit var adapter: GooglePlayCoinAdapter
    /**
     * Created in setupBillingClient; every query and purchase-handling call below reuses this
     * single instance, and touching it before initInstances throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Replaced on every showTopUpSuccessDialog call; the listener reads this field when clicked,
     * so it dismisses whichever instance was stored last.
     */
    private lateinit var dialogTopUpCoinSuccess: TopUpCoinDialog

    /**
     * Both view models are scoped to the hosting activity, so a recreated view observes the same
     * LiveData and receives its latest values again on observe.
     */
    private val coinViewModel: GooglePlayCoinViewModel by activityViewModels()
    private val walletViewModel: CoinViewModel by activityViewModels()

    private fun hideLoading() {
        binding.layoutLoading.visibility = View.GONE
    }

    /**
     * Pending purchases are allowed, so a purchase can come back unpaid; that case reaches the
     * user through eventPurchaseStatePending.
     */
    private fun setupBillingClient() {
        billingClient = BillingClient.newBuilder(requireActivity())
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    /**
     * The overlay shown here stays up until onPurchasesUpdated or a view-model event hides it.
     */
    private fun launchPurchaseFlow(productDetails: ProductDetails) {
        showLoading()

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // The returned result is only logged; the real outcome arrives later through
        // onPurchasesUpdated.
        var responseCode = billingClient.launchBillingFlow(requireActivity(), billingFlowParams)

        Timber.tag("TAG_GOOGLE_PLAY_BILL").d("launchPurchaseFlow result [code:${responseCode.responseCode}] : ${responseCode.debugMessage}")
    }

    /**
     * Runs only after eventCreateSkuList reports success, so coinViewModel.skuList has been filled
     * first.
     */
    private fun querySkuDetails() {

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(coinViewModel.skuList)
                .build()

        // billingResult is not inspected; any empty list, whatever its cause, shows the not-found
        // message instead.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult: BillingResult,
                                                                            productDetailsList: List<ProductDetails> ->
            // process returned productDetailsList
            if (productDetailsList.isNotEmpty()) {
                // The view model turns the details into list items and emits them through
                // eventCoinList, which fills the adapter.
                coinViewModel.createCoinItemList(productDetailsList)
            } else {
                Timber.tag("TAG_GOOGLE_PLAY_BILL").d("No skus found from query")
                showErrorMessage(getString(R.string.error_message_google_play_item_not_found))
            }
        }
    }

    /**
     * Opens a support email through a chooser, with the message/rfc822 type steering it toward
     * mail apps. The body begins with debug user info, followed by the error code and prompts
     * asking for a receipt and a description; for example, errorCode "IAP6" produces the line
     * "Error code : IAP6".
     */
    private fun sendErrorEmail(errorCode: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822"
        intent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(resources.getString(R.string.support_email))
        )
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            "${resources.getString(R.string.inform_application_issue)} [Android] [version 3.4.4]"
        )
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "${DebugInfo.getDebugingUserInfo(AppContextHolder.getInstance().context)}" + "\n" +
                    "Error code : $errorCode" + "\n\n\n " +
                    "รบกวนแนบใบเสร็จที่ได้หลังจากซื้อนิยาย หรือใบเสร็จที่ผู้ใช้จ่ายเงินเติม coin ซื้อนิยายNovelia / สลิปโอนเงิน จะทำให้ตรวจสอบได้เร็วยิ่งขึ้น" + "\n\n" +
                    "พิมพ์รายละเอียดของปัญหาที่พบที่นี้ : "
        )
        try {
            startActivity(
                Intent.createChooser(
                    intent,
                    "ส่ง E-mail แจ้งปัญหาการเติม Coin นิยาย Novelia ${resources.getString(R.string.app_name)}"
                )
            )
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                requireActivity(),
                "ไม่มี Application สำหรับส่ง E-mail",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * Returns early when detached, so requireActivity and getString are not reached without a
     * host.
     */
    private fun showErrorDialog(title: String, message: String, errorCode: String) {
        if (!isAdded) return
        hideLoading()

        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.contact_team) { dialog, _ ->
                dialog.dismiss()
                // The contact button forwards this dialog's error code into the support email.
                sendErrorEmail(errorCode)
            }
            .setNegativeButton(R.string.text_close) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Same guard as showErrorDialog, but the dialog offers only OK and no contact option.
     */
    private fun showErrorMessage(message: String) {
        if (!isAdded) return

        hideLoading()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.title_error_default))
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showLoading() {
        binding.layoutLoading.visibility = View.VISIBLE
    }

    /**
     * Shown on the child manager and added to the back stack, so Back pops it; its buttons come
     * back through onConfirmPurchaseStatePending and onContactTeamPurchaseStatePending.
     */
    private fun showPendingDialog() {
        if (isAdded) {
            val builder = PurchasePendingDialog.Builder()
            val dialog = builder.build()
            val ft = childFragmentManager.beginTransaction()
            ft.addToBackStack("purchase_state_pending_dialog")
            dialog.show(ft, "purchase_state_pending_dialog")
        }
    }

    private fun showMessageDialog(
        message: String
    ) {
        if (!isAdded) return
        hideLoading()
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                coinViewModel.queryPurchase(billingClient)
                dialog.dismiss()
            }
            .show()
    }

    private fun showTopUpSuccessDialog() {
        if (isAdded) {
            // Attached to the activity's fragment manager rather than the child manager.
            dialogTopUpCoinSuccess = TopUpCoinDialog(object : TopUpCoinDialogListener {
                override fun clickPositiveTopUpCoinDialog() {
                    dialogTopUpCoinSuccess.dismiss()
                }
            })
            if (!dialogTopUpCoinSuccess.isVisible) {
                dialogTopUpCoinSuccess.show(
                    requireActivity().supportFragmentManager,
                    "dialog_top_up_coin"
                )
            }
            // Sets RESULT_OK with an empty intent, so whatever started this activity for a result
            // can tell that a top-up succeeded.
            requireActivity().setResult(Activity.RESULT_OK, Intent())
        }
    }

    private fun startBillingConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Data loads only on an OK setup; other setup results are only logged.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready.
                    Timber.tag("TAG_GOOGLE_PLAY_BILL")
                        .d("The BillingClient is ready.")
                    loadData()
                }
            }

            // No reconnect is attempted here; the user only sees a connection error.
            override fun onBillingServiceDisconnected() {
                Timber.tag("TAG_GOOGLE_PLAY_BILL")
                    .d("Try to restart the connection on the next request to Google Play by calling the startConnection() method.")
                if (!isAdded) return
                showErrorMessage(getString(R.string.error_message_google_play_connection))
            }
        })
    }

    private fun initAdapter() {
        // Passes this fragment as both listeners: item clicks reach onItemClickListener and terms
        // clicks reach onClickOpenTermsAndConditions.
        adapter = GooglePlayCoinAdapter(this, this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Order matters: the adapter must exist before eventCoinList writes to it, observers must be
     * registered before loadData emits, and the client must be built before it connects.
     */
    private fun initInstances() {
        initAdapter()
        initViewModel()
        setupBillingClient()
        startBillingConnection()
    }

    private fun initViewModel() {

        // A null purchase skips handlePurchase, but the wallet balance is still refreshed and the
        // success dialog still shown.
        coinViewModel.eventDepositCoinSuccess.observe(viewLifecycleOwner) { (isSuccess, purchase) ->
            if (isSuccess) {
                hideLoading()
                walletViewModel.onRefreshCoin()
                purchase?.let { coinViewModel.handlePurchase(it, billingClient) }
                showTopUpSuccessDialog()
            }
        }

        coinViewModel.eventDepositCoinFail.observe(viewLifecycleOwner) { (message, errorCode, isContactTeam) ->
            hideLoading()

            // The view model decides whether the error warrants the contact-team button or a plain
            // OK dialog.
            if (isContactTeam) {
                showErrorDialog(getString(R.string.title_error_default), message, errorCode)
            } else {
                showErrorMessage(message)
            }
        }

        // fetch skum details from google
        coinViewModel.eventCreateSkuList.observe(viewLifecycleOwner) { isSuccess: Boolean ->
            if (isSuccess) {
                querySkuDetails()
            }
        }

        coinViewModel.eventCoinList.observe(viewLifecycleOwner) { list: List<CoinListItem> ->
            coinViewModel.queryPurchase(billingClient)
            adapter.coinItemList = list
            adapter.notifyDataSetChanged()
        }

        coinViewModel.eventFetchingPurchase.observe(viewLifecycleOwner) { isVerifyPurchase ->
            if (isVerifyPurchase) {
                showLoading()
                Toast.makeText(requireActivity(), R.string.adding_coin, Toast.LENGTH_SHORT).show()
            }
        }

        coinViewModel.eventCreatePayloadFail.observe(viewLifecycleOwner) {
            hideLoading()

            val title = getString(R.string.title_error_default)
            val message = getString(R.string.error_message_make_purchase_deposit_coin)
            val errorCode = PurchaseErrorCode.MAKE_PURCHASE_DEPOSIT_FAIL.value

            showErrorDialog(title, message, errorCode)
        }

        coinViewModel.eventPurchaseStateOther.observe(viewLifecycleOwner) { isOther ->
            if (isOther) {
                hideLoading()
                val title = getString(R.string.title_error_default)
                val message = getString(R.string.error_message_google_play_billing_purchase_other)
                val errorCode = PurchaseErrorCode.PURCHASE_STATE_OTHER.value

                showErrorDialog(title, message, errorCode)
            }
        }

        coinViewModel.eventPurchaseStatePending.observe(viewLifecycleOwner) {isPending ->
            if (isPending) {
                hideLoading()
                showPendingDialog()
            }
        }

        // Shows an error dialog with an empty title, yet still hands the purchase to
        // handlePurchase.
        coinViewModel.eventHandlePurchase.observe(viewLifecycleOwner) { (purchase, errMessage, errCode) ->
            hideLoading()
            showErrorDialog("", errMessage, errCode)
            coinViewModel.handlePurchase(purchase, billingClient)
        }

        coinViewModel.eventHandleRequestDeposit.observe(viewLifecycleOwner) { message ->
            showMessageDialog(message)
        }

        // Called after all observers are registered, so any loading event it emits is seen.
        coinViewModel.setUpLoadingView()
    }

    /**
     * Reached only from a successful billing setup; this is where the chain of list events begins.
     */
    private fun loadData() {
        coinViewModel.getRateCoinList()
    }

    override fun onClickOpenTermsAndConditions() {
        val intent = Intent(requireActivity(), NovelWebViewActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_URL", withApiOrigin("https://app.novelia.example/payments/term/"))
        startActivity(intent)
    }

    override fun onConfirmPurchaseStatePending() {
        // Re-queries purchases to find out whether the pending payment has since completed.
        coinViewModel.queryPurchase(billingClient)
    }

    override fun onContactTeamPurchaseStatePending() {
        sendErrorEmail(PurchaseErrorCode.PURCHASE_STATE_PENDING.value)
    }

    /**
     * Each view creation builds a new billing client and connection, because initInstances runs
     * here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated before initInstances because initAdapter immediately uses binding.recyclerView.
        binding = FragmentGooglePlayCoinBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    override fun onItemClickListener(productDetails: ProductDetails) {
        Timber.tag("TAG_GOOGLE_PLAY_BILL").d("User select item : ${productDetails.productId}")
        launchPurchaseFlow(productDetails)
    }

    /**
     * An OK result with a list goes to preparePurchase; a cancellation only clears the overlay; an
     * already-owned item triggers a purchase query so the owned item gets processed. Anything else
     * shows an error dialog: response code 6 appends " [6]" to the message and uses error code
     * "IAP6". OK with a null list also falls through, giving " [0]" and "IAP0".
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Purchase Update Size: ${purchases?.size}")

        if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Purchase Successful. ")
            coinViewModel.preparePurchase(purchases)
        } else if (billingResult?.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Timber.tag("TAG_GOOGLE_PLAY_BILL").d("User cancelled purchase flow.")
            hideLoading()
        } else if (billingResult?.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Item already owned.")
            coinViewModel.queryPurchase(billingClient)
        } else {
            Timber.tag("TAG_GOOGLE_PLAY_BILL").d("onPurchaseUpdated error: ${billingResult?.responseCode}")
            // Checked here because the getString calls in the arguments run before
            // showErrorDialog's own guard and would throw when detached.
            if (isAdded) {
                showErrorDialog(
                    getString(R.string.title_error_default),
                    getString(R.string.error_message_google_play_billing_default) + " [${billingResult.responseCode}]",
                    "IAP${billingResult.responseCode}"
                )
            }
        }
    }

    companion object {
        /**
         * The arguments bundle stays empty; no code shown here reads it.
         */
        fun newInstance(): GooglePlayCoinFragment {
            val args = Bundle()
            val fragment = GooglePlayCoinFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
