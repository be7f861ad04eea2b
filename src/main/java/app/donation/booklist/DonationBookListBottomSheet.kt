/*
 * Shows a bottom sheet for sending a donation gift to a story that cannot be dragged or cancelled
 * by tapping outside it. A child navigation fragment supplies the pages, while the sheet owns the
 * bottom bars, the back and close controls, and the dialogs around paying. Two activity-scoped
 * view models are shared with those pages: the sheet writes the story arguments into
 * DonationProductViewModel, observes its events to switch bars for each page label, and drives the
 * wallet-check, send and share flow. Sending hides the sheet, shows a loading dialog and fetches
 * the wallet coin count. It then either sends the gift or, after one second, offers coin payment
 * or an error dialog that shows the sheet again.
 */
package app.donation.booklist

import analytics2.hide
import analytics2.show
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.core.model.donation.DonationProductSummaryItemDao
import com.ixvotix.apps.databinding.FragmentDonationBookListBottomSheetDialogBinding
import com.ixvotix.apps.helper.RequestCode
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.session.UserManager
import app.donation.sendgift.DonationLoadingDialogFragment
import app.donation.sendgift.DonationProductViewModel
import app.ui.DeeplinkParser
import donation.share.ui.GiftShareDialog
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

class DonationBookListBottomSheet : BottomSheetDialogFragment() {

    companion object FACTORY {

        /**
         * Packs the builder's three values into the arguments bundle under the keys that
         * readArguments reads back; a null title is stored as null here.
         */
        fun newInstance(builder: DonationBookListBuilder): DonationBookListBottomSheet {
            val bundle = Bundle()
            bundle.putInt("BUNDLE_STORY_ID", builder.getNovelId())
            bundle.putString("BUNDLE_STORY_TITLE", builder.getNovelTitle())
            bundle.putString("BUNDLE_DONATION_STATE", builder.getDonationState())
            val fragment = DonationBookListBottomSheet()
            fragment.arguments = bundle
            return fragment
        }

    }


    /**
     * Assigned in onCreateView; the observers and click listeners that use it are set up from
     * there on.
     */
    private lateinit var binding: FragmentDonationBookListBottomSheetDialogBinding

    /**
     * Scoped to the host activity rather than this fragment, so its state outlives the sheet and
     * any fragment in the same activity gets the same instance.
     */
    private val bookViewModel: DonationBookViewModel by activityViewModels()

    private val giftViewModel: DonationProductViewModel by activityViewModels()

    /**
     * One instance per sheet, shown on the activity's fragment manager when sending starts and
     * dismissed on the send outcomes.
     */
    private val loadingDialog: DonationLoadingDialogFragment = DonationLoadingDialogFragment()

    // ------------------------------------------- LifeCycle -------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances()
        // Only on first creation; after recreation the child fragment manager restores the
        // navigation fragment itself, and replacing it again would reset the pages.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    com.ixvotix.apps.R.id.productFragmentContainer,
                    DonationBookNavigationFragment(),
                    "donation_Book_navigation_fragment"
                )
                .addToBackStack("donation_Book_navigation_fragment")
                .commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDonationBookListBottomSheetDialogBinding.inflate(inflater)
        // Registered against viewLifecycleOwner, so they stop when this view is destroyed and are
        // added again for the next view.
        observeBottomSheetEvents()
        observeSendGiftViewModel()
        // Nothing is saved to the state bundle, so the arguments are read on recreation too.
        readArguments(requireArguments())
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context the custom dialog cannot be built, so the default dialog from the
        // superclass is used and none of the settings below apply.
        if (context != null) {
            return BackPressDialog(requireContext(), theme).apply {
                // Height and state are set only once the dialog is shown, because
                // design_bottom_sheet is the container the material dialog creates around the
                // content.
                setOnShowListener {
                    val bottomSheetDialog = it as BottomSheetDialog

                    val bottomSheet =
                        bottomSheetDialog.findViewById<View>(com.ixvotix.apps.R.id.design_bottom_sheet)

                    if (bottomSheet != null) {

                        val behavior = BottomSheetBehavior.from(bottomSheet)

                        // Dragging is off so the sheet cannot be swiped closed; with
                        // setCancelable(false) below, it closes only through the explicit dismiss
                        // calls in this class.
                        behavior.isDraggable  = false

                        // Falls back to 1 when the context is gone; any value other than
                        // ORIENTATION_LANDSCAPE takes the fixed-height branch in
                        // adjustSheetHeight.
                        val configuration =
                            this@DonationBookListBottomSheet.context?.resources?.configuration?.orientation ?: 1

                        adjustSheetHeight(bottomSheet, configuration)

                        behavior.state = BottomSheetBehavior.STATE_EXPANDED

                    }

                }

                setCanceledOnTouchOutside(false)
                setCancelable(false)

            }
        }
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Landscape wraps the content; otherwise the sheet is the screen height minus 200 pixels, so a
     * 2,000-pixel-high display gives an 1,800-pixel sheet.
     */
    private fun adjustSheetHeight(bottomSheet: View, orientation: Int) {

        val layoutParams = bottomSheet.layoutParams

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            layoutParams.height =
                (context?.resources?.displayMetrics?.heightPixels ?: -1) - 200
        }
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Reapplies the height rule on rotation, since the layout params set when the dialog was shown
     * still hold the old orientation's height.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val bottomSheet =
            (dialog as BottomSheetDialog).findViewById<View>(com.ixvotix.apps.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            adjustSheetHeight(bottomSheet, newConfig.orientation)
        }
    }

    /**
     * A back press first tries to go up in the navigation fragment's graph and closes the sheet
     * only when there is nothing left to pop.
     */
    inner class BackPressDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

        override fun onBackPressed() {
            super.onBackPressed()
            // Index 0 is the navigation fragment added in onViewCreated, the only fragment this
            // class puts in the child manager.
            val fragment = childFragmentManager.fragments[0] as Fragment
            if (!fragment.requireView().findNavController().navigateUp()) {
                dismiss()
            }
        }

    }

    /**
     * The defaults of -1 and empty strings match the builder's defaults; getString with a default
     * also turns a stored null title into an empty string.
     */
    private fun readArguments(bundle: Bundle) {
        giftViewModel.novelId = bundle.getInt("BUNDLE_STORY_ID", -1)
        giftViewModel.tempTitle = bundle.getString("BUNDLE_STORY_TITLE", "")
        giftViewModel.donationState = bundle.getString("BUNDLE_DONATION_STATE", "")
    }


    private fun initInstances() {
        binding.closeView.setOnClickListener {
            dismiss()
        }
        binding.backButton.setOnClickListener {
            giftViewModel.onClickBackButton()
        }
        binding.productBottomBar.setOnClickCancelButton(listener = {
            dismiss()
        })
        // The sheet is hidden, not dismissed, so the error and not-enough-coin dialogs can show it
        // again.
        binding.productBottomBar.setOnClickSendGiftButton(listener = {

            dialog?.hide()
            loadingDialog.show(requireActivity().supportFragmentManager, "gift_loading")
            giftViewModel.getWalletCoin(false)
        })
        // Reads the donationState set by readArguments in onCreateView, which runs before this
        // method.
        binding.sendGiftBottomBar.setDonationState(giftViewModel.donationState)
        binding.sendGiftBottomBar.setOnSendGiftClickListener(listener = {
            if (UserManager.getInstance().isLogin) {
                bookViewModel.eventOnClickSendGiftButton()
            } else {
                showLoginRequiredDialog()
            }
        })
    }

    /**
     * Each label sets which bars and controls are visible for that page; an unknown label changes
     * nothing, and the book page leaves sendGiftBottomBar to the bookViewModel observers.
     */
    private fun updateForFragmentLabel(label: String) {
        when (label) {
            "DonationProductListFragment" -> {
                binding.productBottomBar.show()
                binding.sendGiftBottomBar.hide()
                binding.productBottomBar.setBuyGiftComponent(false)
                binding.backButton.show()
                binding.closeGroup.show()
            }
            "DonationBookFragment" -> {
                binding.productBottomBar.hide()
                binding.backButton.hide()
                binding.closeGroup.hide()
            }
            "DonationProductSummaryFragment" -> {
                binding.productBottomBar.show()
                binding.sendGiftBottomBar.hide()
                binding.productBottomBar.setBuyGiftComponent(true)
                binding.backButton.show()
                binding.closeGroup.hide()
            }
        }
    }

    private fun observeBottomSheetEvents() {
        // The second value chooses the branch: true binds the wallet to the product bar, false
        // checks the balance and sends. getWalletCoin is called with true when navigating to the
        // product list and with false from the send-gift button.
        giftViewModel.eventGetWalletCoinSuccess.observe(viewLifecycleOwner) { it ->
            if (it.second) {
                bindWalletInfo(it.first)
            } else {
                checkCoinAndSendGift(it.first)
            }
        }
        // When the third value is true, the failure only clears the loading views; otherwise the
        // title and message are shown as an error after one second.
        giftViewModel.eventGetWalletCoinFailed.observe(viewLifecycleOwner) {
            if (it.third) {
                hideLoadingState()
            } else {
                showErrorAfterDelay(it.first, it.second)
            }
        }

        giftViewModel.eventLoadingListSuccess.observe(viewLifecycleOwner) {
            binding.productBottomBar.show()
            binding.productCoinInfoLoadingState.hide()
        }

        giftViewModel.eventShowAndHideBook.observe(viewLifecycleOwner) {
            updateForFragmentLabel(it)
        }

        giftViewModel.eventEnableSendGiftButton.observe(viewLifecycleOwner) {
            binding.productBottomBar.setEnableSendGiftButton(it)
        }

        // Null values are skipped, so no share dialog appears for them.
        giftViewModel.eventSendGiftSuccess.observe(viewLifecycleOwner) {
            it?.let { showShareDialogAfterDelay(it) }
        }
        // Unlike a wallet failure, a send failure shows its error at once.
        giftViewModel.eventSendGiftFailed.observe(viewLifecycleOwner) {
            loadingDialog.dismiss()
            showErrorDialog(it.first, it.second)
        }

        giftViewModel.eventDismissBottomSheetDialog.observe(viewLifecycleOwner) {
            dialog?.dismiss()
        }

    }


    private fun bindWalletInfo(coin: Int) {
        binding.productBottomBar.setUpTotalCoin(coin)
        with(UserManager.getInstance()) {
            binding.productBottomBar.setUpUserInfo(thumb, username, aliasname)
        }
        binding.productBottomBar.setOnClickCoinPayment {
            openCoinPayments()
        }
    }

    private fun hideLoadingState() {
        binding.productBottomBar.hide()
        binding.productCoinInfoLoadingState.hide()
    }

    private fun showCoinLoadingState() {
        binding.productBottomBar.hide()
        binding.productCoinInfoLoadingState.show()
    }

    /**
     * The timer thread is not a daemon and cancels itself when it fires, so it runs the task once
     * and then ends; showErrorDialog moves the dialog onto the UI thread.
     */
    private fun showErrorAfterDelay(title: String, message: String) {
        val timer = Timer("show_Error_dialog", false)
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                loadingDialog.dismiss()
                showErrorDialog(title, message)
            }
        }, 1000)

    }

    /**
     * Subtracts the coin count from the total after stripping commas. For a total of "1,200" and
     * 1,000 coins the result is 200, so 200 coins are still needed and the payment dialog opens
     * after one second. With 1,500 coins the result is -300, so the gift is sent for 1,200.
     */
    private fun checkCoinAndSendGift(coin: Int) {
        try {
            val int = (giftViewModel.tempTotalCoin.replace(",", "").toInt() - coin)
            if (int <= 0) {
                val giftSelected = giftViewModel.selectedGift
                // With no selected gift, no send request is made.
                if (giftSelected != null) {
                    giftViewModel.selectedGift = giftSelected
                    giftViewModel.sendGift(
                        giftSelected,
                        giftViewModel.novelId,
                        giftViewModel.tempTextToWriter,
                        giftViewModel.tempTotalCoin.replace(",", "").toInt(),
                        giftViewModel.isAnonymous
                    )
                }
            } else {
                val needCoin = int
                val timer = Timer("show_coin_payment_dialog", false)
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        loadingDialog.dismiss()
                        showNotEnoughCoinDialog(needCoin)
                    }
                }, 1000)
            }
        } catch (e: NumberFormatException) {
            // Reached when tempTotalCoin, with its commas removed, is not a plain integer.
            loadingDialog.dismiss()
            showErrorDialog(
                getString(com.ixvotix.apps.R.string.title_error_default),
                getString(com.ixvotix.apps.R.string.wrong_input)
            )
        }
    }

    /**
     * Passes "qrcode" under the payment-tab extra; showNotEnoughCoinDialog sends the same extra
     * plus the number of coins still needed.
     */
    private fun openCoinPayments() {
        val intentCoin = Intent(activity, CoinPaymentsActivity::class.java)
        intentCoin.putExtra("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", "qrcode")
        startActivity(intentCoin)
    }

    private fun showNotEnoughCoinDialog(needCoin: Int) {
        // Called from a timer thread too, after which the sheet may be gone.
        activity?.runOnUiThread {
            if (!isAdded) return@runOnUiThread
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(getString(com.ixvotix.apps.R.string.coin_is_not_enough))
                .setPositiveButton(
                    getString(com.ixvotix.apps.R.string.coin_positive_button_title)
                ) { _, _ ->
                    val intentCoin = Intent(activity, CoinPaymentsActivity::class.java)
                    intentCoin.putExtra("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", "qrcode")
                    // needCoin is the shortfall from checkCoinAndSendGift, which calls this method
                    // only when the shortfall is above zero.
                    intentCoin.putExtra("com.ixvotix.apps.EXTRA_NEED_COIN_PAYMENT", needCoin)
                    startActivity(intentCoin)
                }
                .setNegativeButton(getString(com.ixvotix.apps.R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                    // Cancelling brings back the sheet that the send button hid.
                    this@DonationBookListBottomSheet.dialog?.show()
                }.show()
        }
    }

    private fun showErrorDialog(title: String, message: String) {
        // Called from a timer thread too, after which the sheet may be gone.
        activity?.runOnUiThread {
            if (!isAdded) return@runOnUiThread
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(
                    getString(com.ixvotix.apps.R.string.ok)
                ) { dialog, _ ->
                    dialog.dismiss()
                    // Acknowledging the error brings back the sheet that the send button hid.
                    this@DonationBookListBottomSheet.dialog?.show()

                }.show()
        }
    }

    private fun showLoginRequiredDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(com.ixvotix.apps.R.string.require_login))
            .setPositiveButton(
                getString(com.ixvotix.apps.R.string.text_login)
            ) { _, _ ->
                val intent = Intent(
                    requireActivity(),
                    UserLoginActivity::class.java
                )
                // Started from the activity, so the login result goes to the activity's
                // onActivityResult and not to this fragment.
                activity?.startActivityForResult(intent, RequestCode.ACTIVITY_RESULT_LOGIN)
            }
            .setNegativeButton(getString(com.ixvotix.apps.R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }.show()

    }

    /**
     * After one second the share dialog is shown on the activity's fragment manager, so it can
     * outlive this sheet; it is built only while a gift is still selected.
     */
    private fun showShareDialogAfterDelay(
        donationProductSummaryItemDao: DonationProductSummaryItemDao
    ) {
        val timer = Timer("show_share_dialog", false)
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                // If the fragment has left its activity by the time the timer fires, no share
                // dialog is shown.
                val hostActivity = activity ?: return
                hostActivity.runOnUiThread {
                    if (!isAdded) return@runOnUiThread
                    loadingDialog.dismiss()
                    val dialog = giftViewModel.selectedGift?.let {
                        GiftShareDialog.Builder()
                            .setTitle(giftViewModel.tempTitle)
                            .setTextToWriter(giftViewModel.tempTextToWriter)
                            .setAnonymous(giftViewModel.isAnonymous)
                            .setShareURL(DeeplinkParser.getDonationShareUrl(donationProductSummaryItemDao.giftId))
                            .setSelectedGift(donationProductSummaryItemDao)
                            .build()
                    }
                    dialog?.show(hostActivity.supportFragmentManager, "share_gift")
                }
            }
        }, 1000)
    }

    /**
     * Mirrors the book page's send-gift state onto the bars; navigating to the product list swaps
     * to the coin loading view and fetches the wallet for the product bar.
     */
    private fun observeSendGiftViewModel() {
        bookViewModel.onLoadingSendGiftButtonForBook.observe(viewLifecycleOwner) {
            binding.sendGiftButtonLoading.show()
        }
        bookViewModel.onNavigateToProductList.observe(viewLifecycleOwner) {
            binding.sendGiftBottomBar.hide()
            showCoinLoadingState()
            giftViewModel.getWalletCoin(true)
        }

        bookViewModel.onShowSendGiftButtonForBook.observe(viewLifecycleOwner) {
            binding.sendGiftBottomBar.show()
            binding.sendGiftButtonLoading.hide()
        }
        bookViewModel.onHideSendGiftButtonForBook.observe(viewLifecycleOwner) {
            binding.sendGiftBottomBar.hide()
            binding.sendGiftButtonLoading.hide()
        }
    }

    // Only commits an empty transaction; the sheet itself is not added here.
    override fun show(manager: FragmentManager, tag: String?) {
        // Failures while committing, such as a commit after the activity has saved its state, are
        // logged rather than thrown.
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
    }

    /**
     * Collects the story id, title and donation state before creating the sheet; build is the same
     * as calling newInstance with this builder.
     */
    class DonationBookListBuilder {

        private var novelId = -1
        private var novelTitle: String? = ""
        private var donationState: String = ""

        fun setNovelId(novelId: Int): DonationBookListBuilder {
            this.novelId = novelId
            return this
        }

        fun setNovelTitle(novelTitle: String?): DonationBookListBuilder {
            this.novelTitle = novelTitle
            return this
        }

        fun setDonationState(donationState: String): DonationBookListBuilder {
            this.donationState = donationState
            return this
        }

        fun getNovelId(): Int {
            return novelId
        }

        fun getNovelTitle(): String? {
            return novelTitle
        }

        fun getDonationState(): String {
            return donationState
        }

        fun build(): DonationBookListBottomSheet = newInstance(this)

    }

}
