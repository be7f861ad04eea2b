/*
 * Runs a gift-sending flow inside a bottom sheet that cannot be dragged or cancelled. A child
 * ProductNavigationFragment shows the product screens, and a bottom bar shows the wallet balance
 * and the send-gift button. The story id, title and category ids arrive in the fragment arguments,
 * are copied into the activity-scoped DonationProductViewModel in onCreate, and are saved again so
 * they survive recreation. The same wallet request is used in two rounds. getWalletCoin(true)
 * fills the bar when the sheet opens. getWalletCoin(false), after a send-gift tap, leads to a
 * balance check and then to a payment offer, sendGift, or an error. Delayed dialogs run on Timer
 * threads and move to the UI thread before building any alert.
 */
package app.donation.sendgift

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import analytics2.hide
import analytics2.show
import app.session.UserManager
import app.ui.DeeplinkParser
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.donation.DonationProductSummaryItemDao
import com.ixvotix.apps.databinding.FragmentDonationProductListBottomSheetDialogBinding
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import donation.share.ui.GiftShareDialog
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

/**
 * Create it through Builder or newInstance, because onCreate calls requireArguments and fails when
 * no arguments are set.
 */
class DonationGiftBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentDonationProductListBottomSheetDialogBinding

    /**
     * Scoped to the host activity, so its state outlives this sheet and is shared with anything
     * else that uses the same activity scope.
     */
    private val donationProductViewModel by activityViewModels<DonationProductViewModel>()
    /**
     * One loading dialog per sheet. A send-gift tap shows it, and it is dismissed on the
     * not-enough-coin, error, bad-input, send-failure and share paths.
     */
    private val loadingDialog = DonationLoadingDialogFragment()

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is created. Both the bottom bar's coin button and the not-enough-coin
     * dialog launch the payment activity through it.
     */
    private val buyCoinResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onPaymentResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh start reads the arguments built by newInstance. After recreation it reads the
        // saved state, which has the same keys because onSaveInstanceState copies the arguments
        // into it.
        if (savedInstanceState == null) {
            restoreArguments(requireArguments())
        } else {
            restoreArguments(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the original arguments are saved, not the current view model values, so a restore
        // brings back the four values the sheet opened with.
        arguments?.let { outState.putAll(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no context attached, the default dialog is returned, which has no custom back
        // handling and no show listener.
        return context?.let {
            object : BottomSheetDialog(it, theme) {
                // Navigates back inside the product screens; closes the sheet when nothing is left to pop
                override fun onBackPressed() {
                    super.onBackPressed()
                    // Expects the first child fragment to be the navigation host added in
                    // onViewCreated. navigateUp returns false at the start destination, and only
                    // then is the sheet dismissed.
                    val fragment = childFragmentManager.fragments[0]
                    if (!Navigation.findNavController(fragment.requireView()).navigateUp()) {
                        dismiss()
                    }
                }
            }.apply {
                setOnShowListener { dialogInterface -> setupBottomSheet(dialogInterface) }
                // Outside taps and cancelling are both off, so the sheet closes only through the
                // close, cancel or back paths or the dismiss event.
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDonationProductListBottomSheetDialogBinding.inflate(inflater)
        // Observers use viewLifecycleOwner, so they are tied to this view and registered again
        // whenever the view is recreated.
        observeViewModel()
        return binding.root
    }

    private fun observeViewModel() {
        donationProductViewModel.run {
            // The Boolean in the pair says which request answered. True means the opening load or
            // the reload after payment; false means the check started by a send-gift tap.
            eventGetWalletCoinSuccess.observe(viewLifecycleOwner) {
                val coin = it.first
                val isInitial = it.second
                if (isInitial) {
                    bindWalletCoin(coin)
                } else {
                    checkCoinAndSendGift(coin)
                }
            }
            // The value is a triple of title, message and initial flag. A failure on the initial
            // load only clears the bar and spinner without a dialog. A failure at send time shows
            // the error after a one-second delay.
            eventGetWalletCoinFailed.observe(viewLifecycleOwner) {
                val title = it.first
                val message = it.second
                val isInitial = it.third
                if (isInitial) {
                    hideBottomBarAndLoading()
                } else {
                    showErrorAfterDelay(title, message)
                }
            }
            eventLoadingListSuccess.observe(viewLifecycleOwner) {
                binding.productBottomBar.show()
                binding.productCoinInfoLoadingState.hide()
            }
            eventShowAndHideBuyGiftButton.observe(viewLifecycleOwner) {
                setBuyGiftVisible(it)
            }
            eventEnableSendGiftButton.observe(viewLifecycleOwner) {
                binding.productBottomBar.setEnableSendGiftButton(it)
            }
            eventSendGiftSuccess.observe(viewLifecycleOwner) {
                // Null values are ignored, and the share dialog appears after a one-second delay.
                it?.let { showShareDialog(it) }
            }
            eventSendGiftFailed.observe(viewLifecycleOwner) {
                loadingDialog.dismiss()
                showErrorDialog(it.first, it.second)
            }
            eventDismissBottomSheetDialog.observe(viewLifecycleOwner) {
                dialog?.dismiss()
            }

        }
    }

    /**
     * The back button and the close group are never shown together: while the buy-gift component
     * is visible, back replaces close.
     */
    private fun setBuyGiftVisible(isShow: Boolean) {
        binding.productBottomBar.setBuyGiftComponent(isShow)
        if (isShow) {
            binding.backButton.show()
            binding.closeGroup.hide()
        } else {
            binding.backButton.hide()
            binding.closeGroup.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances()
        // Runs only on first creation. After recreation the child fragment manager restores the
        // navigation fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val productNavigationFragment = ProductNavigationFragment()
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.productFragmentContainer,
                    productNavigationFragment,
                    DONATION_NAVIGATION_TAG
                )
                .addToBackStack(DONATION_NAVIGATION_TAG)
                .commit()
        }
    }

    private fun initInstances() {
        // The spinner stands in for the bottom bar until the initial wallet result arrives.
        showLoadingState()
        binding.run {
            closeView.setOnClickListener(::onCancelClick)
            backButton.setOnClickListener(::onBackClick)
            productBottomBar.setOnClickCancelButton(::onCloseClick)
            productBottomBar.setOnClickSendGiftButton(::onSendGiftClick)
        }
        // True marks this as the initial load, which the observer routes to bindWalletCoin.
        donationProductViewModel.getWalletCoin(true)
    }

    private fun showLoadingState() {
        binding.run {
            productBottomBar.hide()
            productCoinInfoLoadingState.show()
        }
    }

    private fun hideBottomBarAndLoading() {
        binding.run {
            productBottomBar.hide()
            productCoinInfoLoadingState.hide()
        }
    }

    private fun showBottomBar() {
        binding.run {
            productCoinInfoLoadingState.hide()
            productBottomBar.show()
        }
    }

    private fun bindWalletCoin(walletCoin: Int) {
        setupBottomBar(walletCoin)
        showBottomBar()
    }

    private fun checkCoinAndSendGift(walletCoin: Int) {
        try {
            // tempTotalCoin is a formatted string, so commas are removed before parsing; for
            // example, "1,250" becomes 1250. A non-numeric value or one outside the Int range
            // throws NumberFormatException, which is handled below.
            val userInputCoin = donationProductViewModel.tempTotalCoin.replace(",", "").toInt()
            // Example: a total of 1250 with a wallet of 1000 gives extraCoin 250, so the payment
            // offer appears. A total of 900 gives -100, and the gift is sent.
            val extraCoin = userInputCoin - walletCoin
            if (extraCoin > 0) {
                // The task cancels its own timer, so this non-daemon timer thread ends after its
                // single run one second later.
                val timer = Timer(SHOW_COIN_PAYMENT_DIALOG, false)
                timer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            timer.cancel()
                            loadingDialog.dismiss()
                            showNotEnoughCoinDialog(extraCoin)
                        }
                    },
                    1_000
                )
            } else {
                donationProductViewModel.selectedGift?.let {
                    donationProductViewModel.run {
                        selectedGift = it
                        // The coin value is parsed the same way as userInputCoin, so the two are
                        // equal.
                        sendGift(
                            selectedGift = it,
                            referId = novelId,
                            message = tempTextToWriter,
                            coin = tempTotalCoin.replace(",", "").toInt(),
                            anonymous = isAnonymous
                        )
                    }
                }
            }
        } catch (e: NumberFormatException) {
            // The sheet stays hidden here until the error dialog's OK button shows it again.
            loadingDialog.dismiss()
            showErrorDialog(
                getString(R.string.title_error_default),
                getString(R.string.wrong_input)
            )
        }
    }

    private fun setupBottomBar(walletCoin: Int) {
        binding.productBottomBar.run {
            setUpTotalCoin(walletCoin)

            // User details come from the UserManager singleton when the bar is bound, not from the
            // view model.
            val userInfo = UserManager.getInstance()
            setUpUserInfo(
                userInfo.thumb, userInfo.username, userInfo.aliasname
            )

            setOnClickCoinPayment { openPaymentScreen() }
        }
    }

    private fun setupBottomSheet(bottomSheetDialogInterface: DialogInterface) {
        // Looks up the Material sheet container by its library id. If it is missing, the sheet
        // keeps its default behaviour.
        val designBottomSheet = (bottomSheetDialogInterface as BottomSheetDialog)
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        designBottomSheet?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // With dragging off, the sheet cannot be swiped away, which matches the cancel
            // settings in onCreateDialog.
            behavior.isDraggable = false
            // Falls back to portrait when no context is attached.
            val orientation = context?.resources?.configuration?.orientation ?: ORIENTATION_PORTRAIT
            adjustSheetHeight(bottomSheet, orientation)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun openPaymentScreen() {
        buyCoinResult.launch(
            Intent(
                requireContext(),
                CoinPaymentsActivity::class.java
            ).putExtra(
                "com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT",
                "qrcode"
            )
        )
    }

    private fun onPaymentResult(activityResult: ActivityResult) {
        // The result code and data are not read. Any return from the payment screen reloads the
        // wallet as an initial load, which rebuilds the bar with the new balance.
        showLoadingState()
        donationProductViewModel.getWalletCoin(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val designBottomSheet = (dialog as BottomSheetDialog)
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        designBottomSheet?.let {
            // Applies the height rule again for the new orientation, using the same sheet
            // container lookup as setupBottomSheet.
            adjustSheetHeight(designBottomSheet, newConfig.orientation)
        }
    }

    private fun adjustSheetHeight(designBottomSheet: View, orientation: Int) {
        designBottomSheet.run {
            val layoutParams = this.layoutParams
            // In landscape the height wraps the content. In portrait it is the screen height minus
            // 200 pixels; for example, a 2000 px screen gives an 1800 px sheet.
            if (orientation == ORIENTATION_LANDSCAPE) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                val height =
                    this@DonationGiftBottomSheet.context?.resources?.displayMetrics?.heightPixels ?: -1
                layoutParams.height = height - 200
            }
            // Assigning the params again is what makes the view lay out with the new height.
            designBottomSheet.layoutParams = layoutParams
        }
    }

    private fun restoreArguments(savedInstanceState: Bundle) {
        donationProductViewModel.run {
            // When a key is missing, the defaults are -1 and an empty string, the same as the
            // Builder defaults.
            novelId = savedInstanceState.getInt(BUNDLE_STORY_ID, -1)
            tempTitle = savedInstanceState.getString(BUNDLE_STORY_TITLE, "")
            main = savedInstanceState.getInt(BUNDLE_MAIN_CATEGORY, -1)
            sub = savedInstanceState.getInt(BUNDLE_SUB_CATEGORY, -1)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onBackClick(view: View) {
        donationProductViewModel.onClickBackButton()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSendGiftClick(view: View) {
        // The sheet is hidden, not dismissed, so an error or not-enough-coin dialog can show it
        // again. The wallet is then read with false, so the observer runs the balance check.
        dialog?.hide()
        loadingDialog.show(requireActivity().supportFragmentManager, LOADING_GIFT)
        donationProductViewModel.getWalletCoin(false)
    }

    private fun showNotEnoughCoinDialog(extraCoin: Int) {
        // Called from a timer thread too, after which the sheet may be gone.
        activity?.runOnUiThread {
            // Stops if the fragment was detached while the timer waited, because requireContext
            // below needs an attached fragment.
            if (!isAdded) return@runOnUiThread
            // The positive button opens payment with extraCoin as the amount needed, and returning
            // from it triggers the wallet reload in onPaymentResult. The negative button closes
            // this alert and shows the hidden sheet again.
            MaterialAlertDialogBuilder(requireContext())
                .setMessage("\u0e04\u0e38\u0e13\u0e21\u0e35 Coin \u0e44\u0e21\u0e48\u0e40\u0e1e\u0e35\u0e22\u0e07\u0e1e\u0e2d")
                .setPositiveButton("\u0e44\u0e1b\u0e40\u0e15\u0e34\u0e21 Coin") { dialog, _ ->
                    buyCoinResult.launch(
                        Intent(
                            activity,
                            CoinPaymentsActivity::class.java
                        ).putExtra(
                            "com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT",
                            "qrcode"
                        ).putExtra(
                            "com.ixvotix.apps.EXTRA_NEED_COIN_PAYMENT",
                            extraCoin
                        )
                    )
                }
                .setNegativeButton("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01") { dialogInt, _ ->
                    dialogInt.dismiss()
                    // Here dialog means the fragment's hidden sheet, not this alert; the alert is
                    // the lambda parameter dialogInt.
                    dialog?.show()
                }
                .show()
        }
    }

    private fun showErrorDialog(title: String, message: String) {
        // Called from a timer thread too, after which the sheet may be gone.
        activity?.runOnUiThread {
            // Stops if the fragment was detached during a delay, because requireContext and
            // getString below need an attached fragment.
            if (!isAdded) return@runOnUiThread
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    // this.dialog is the hidden sheet, while the lambda's own dialog parameter is
                    // the alert.
                    this.dialog?.show()
                }
                .show()
        }
    }

    private fun showErrorAfterDelay(title: String, message: String) {
        // Uses the same one-shot timer pattern: one second after the failed wallet check, the
        // loading dialog closes and the error is shown.
        val timer = Timer(SHOW_ERROR_DIALOG, false)
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    loadingDialog.dismiss()
                    showErrorDialog(title, message)
                }
            },
            1_000
        )
    }

    private fun showShareDialog(selectDonationGift: DonationProductSummaryItemDao) {
        val timer = Timer(SHOW_SHARE_DIALOG, false)
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    // Stops if the fragment has already left its activity during the delay.
                    val hostActivity = activity ?: return
                    hostActivity.runOnUiThread {
                        if (!isAdded) return@runOnUiThread
                        loadingDialog.dismiss()

                        // Built only while the view model still holds a selected gift. The dialog
                        // itself uses the gift passed in from the success event, and the share URL
                        // is built from that gift's giftId.
                        val dialogFragment = donationProductViewModel.selectedGift?.let {
                            GiftShareDialog.Builder()
                                .setTitle(donationProductViewModel.tempTitle)
                                .setTextToWriter(donationProductViewModel.tempTextToWriter)
                                .setAnonymous(donationProductViewModel.isAnonymous)
                                .setShareURL(
                                    DeeplinkParser.getDonationShareUrl(
                                        selectDonationGift.giftId
                                    )
                                )
                                .setSelectedGift(selectDonationGift)
                                .build()
                        }
                        // Shown through the activity's fragment manager, so it is not tied to this
                        // sheet's lifecycle.
                        dialogFragment?.show(hostActivity.supportFragmentManager, SHARE_GIFT)
                    }
                }
            },
            1_000
        )
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Transaction errors are logged instead of thrown
        try {
            // Adds the sheet without a container, as a dialog fragment. commit only schedules the
            // transaction, so only errors thrown while scheduling reach the catch.
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    companion object {
        private const val BUNDLE_STORY_ID = "BUNDLE_STORY_ID"
        private const val BUNDLE_STORY_TITLE = "BUNDLE_STORY_TITLE"
        private const val BUNDLE_MAIN_CATEGORY = "BUNDLE_MAIN_CATEGORY"
        private const val BUNDLE_SUB_CATEGORY = "BUNDLE_SUB_CATEGORY"
        private const val DONATION_NAVIGATION_TAG = "donation_product_navigation_fragment"
        private const val LOADING_GIFT = "gift_loading"
        private const val SHARE_GIFT = "share_gift"
        private const val SHOW_COIN_PAYMENT_DIALOG = "show_coin_payment_dialog"
        private const val SHOW_ERROR_DIALOG = "show_Error_dialog"
        private const val SHOW_SHARE_DIALOG = "show_share_dialog"

        /**
         * Puts the builder values into the arguments that restoreArguments reads back.
         */
        fun newInstance(builder: Builder): DonationGiftBottomSheet {
            val bundle = Bundle()
            bundle.putInt(BUNDLE_STORY_ID, builder.getNovelId())
            bundle.putString(BUNDLE_STORY_TITLE, builder.getNovelTitle())
            bundle.putInt(BUNDLE_MAIN_CATEGORY, builder.getMainCategoryId())
            bundle.putInt(BUNDLE_SUB_CATEGORY, builder.getSubCategoryId())
            return DonationGiftBottomSheet().also {
                it.arguments = bundle
            }
        }
    }

    /**
     * A fluent holder for the four launch values. Fields left unset stay at -1 or an empty string,
     * and build goes through newInstance.
     */
    class Builder {
        private var novelId: Int = -1

        fun getNovelId() = novelId

        fun setNovelId(novelId: Int): Builder {
            this.novelId = novelId
            return this
        }

        private var novelTitle: String = ""

        fun getNovelTitle() = novelTitle

        fun setNovelTitle(novelTitle: String): Builder {
            this.novelTitle = novelTitle
            return this
        }

        private var mainCategoryId: Int = -1

        fun getMainCategoryId() = mainCategoryId

        fun setMainCategoryId(main: Int): Builder {
            this.mainCategoryId = main
            return this
        }

        private var subCategoryId: Int = -1

        fun getSubCategoryId() = subCategoryId

        fun setSubCategoryId(sub: Int): Builder {
            this.subCategoryId = sub
            return this
        }

        fun build(): DonationGiftBottomSheet {
            return newInstance(this)
        }
    }
}
