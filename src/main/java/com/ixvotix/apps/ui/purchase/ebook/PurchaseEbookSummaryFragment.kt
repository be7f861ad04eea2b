/*
 * Shows the purchase summary for one ebook and runs its purchase from this screen. onCreateView
 * inflates the layout and wires buttons, back handling and the LiveData observers. onStart loads
 * the summary through summaryViewModel, and the observers render it through mController or show an
 * error. While the fragment is resumed, it listens to mController's coupon click streams. Pressing
 * pay calls purchaseViewModel. A progress destination is opened by showProgress, and popBack
 * navigates up from it once a result arrives.
 */
package com.ixvotix.apps.ui.purchase.ebook

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import analytics2.hide
import analytics2.navigate
import analytics2.show
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentPurchaseEbookSummaryBinding
import com.ixvotix.apps.ui.coupon.DiscountCouponViewModel
import com.ixvotix.apps.ui.purchase.ebook.controller.PurchaseEbookSummaryController
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.coupon.discount.DiscountCouponDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import purchase.ProductType
import purchase.PurchaseViewModel
import app.state.ErrorType
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PurchaseEbookSummaryFragment : PurchaseEbookSummaryFragmentBase() {

    private lateinit var binding: FragmentPurchaseEbookSummaryBinding

    /**
     * All three view models are activity-scoped, so their state is shared with other fragments of
     * the same activity and outlives this fragment's view.
     */
    private val summaryViewModel by activityViewModels<PurchaseEbookSummaryViewModel>()
    private val purchaseViewModel by activityViewModels<PurchaseViewModel>()
    private val discountViewModel by activityViewModels<DiscountCouponViewModel>()

    /**
     * This is kept so showProgress can tell whether the coupon dialog is currently attached.
     */
    private var discountCouponDialog: DiscountCouponDialogFragment? = null

    /**
     * This holds the controller click subscriptions. It is cleared in onResume before rebinding
     * and again in onStop, so at most one set is active at a time.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * This must be injected before onCreateView, because setupViews reads its adapter straight
     * away.
     */
    @Inject
    lateinit var mController: PurchaseEbookSummaryController

    /**
     * This undoes showErrorState, but only when the error view is visible, so normal reloads leave
     * the content untouched.
     */
    private fun showContentState() {
        if (binding.componentAppErrorStateView.isVisible) {
            binding.componentAppErrorStateView.hide()

            binding.recyclerView.show()
            binding.componentBottomPurchaseSummary.show()
        }
    }

    /**
     * The isAdded guard skips navigation once the fragment has been detached, because
     * findNavController would otherwise fail.
     */
    private fun popBack() {
        if (isAdded) {
            findNavController().navigateUp()
        }
    }

    private fun setupViews() {
        binding.recyclerView.adapter = mController.adapter
        binding.componentBottomPurchaseSummary.setPayButtonClickListener {
            // The pay button is disabled first, so repeated taps cannot start another purchase
            // request.
            binding.componentBottomPurchaseSummary.disablePayButton()

            showProgress()

            // Without a loaded ebook item, no purchase is sent. The progress screen is closed, and
            // an error dialog whose OK button reloads the summary is shown instead.
            summaryViewModel.ebookPurchaseSummaryViewState.ebookItem?.let { ebookItem ->
                purchaseViewModel.purchaseProduct(
                    ProductType.EBOOK.value,
                    ebookItem.id,
                    summaryViewModel.code,
                )
            } ?: kotlin.run {
                popBack()

                val title = getString(R.string.title_error_default)
                val message = getString(R.string.message_error_try_again_later)
                showErrorDialog(title, message, false)
            }
        }
        // Coin top-up opens a separate activity. When the user returns, onStart runs loadData
        // again, which refreshes the coin totals.
        binding.componentBottomPurchaseSummary.setTopUpCoinClickListener {
            openCoinPayments()
        }
        binding.componentAppErrorStateView.setOnClickListenerErrorState {
            when (binding.componentAppErrorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> createRetryClickListener()
                else -> {}
            }
        }

        registerBackCallback()

        addMenuProvider2()

        observeViewModel()
    }

    /**
     * The returned listener switches the error view to loading and reloads the summary.
     */
    private fun createRetryClickListener(): View.OnClickListener {
        return View.OnClickListener {
            binding.componentAppErrorStateView.stateLoading()
            loadData()
        }
    }

    private fun navigateToSuccess() {
        navigate(R.id.action_purchaseEbookSummaryFragment_to_purchaseEbookSuccessFragment)
    }

    private fun openCoinPayments() {
        requireActivity().startActivity(Intent(requireContext(), CoinPaymentsActivity::class.java))
    }

    /**
     * Back closes the whole activity with a cancelled result and a custom exit animation, instead
     * of popping the navigation stack. It is tied to the view lifecycle, so it is removed along
     * with the view.
     */
    private fun registerBackCallback() {
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                requireActivity().run {
                    setResult(Activity.RESULT_CANCELED, Intent())
                    finish()
                    overridePendingTransition(R.anim.animation_zoom_in, R.anim.animation_slide_out_left_to_right)
                }
            }
    }

    /**
     * This menu provider is active only while the view is at least RESUMED.
     */
    private fun addMenuProvider2() {
        requireActivity()
            .addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // The toolbar home button goes through the back dispatcher, so it takes the
                    // same cancel-and-finish path as the back callback.
                    if (menuItem.itemId == android.R.id.home) {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    // Returning true for every item marks all menu selections as handled here.
                    return true
                }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun showDiscountCouponDialog() {
        // This preselects the currently applied coupon, if there is one, so the dialog can mark
        // it.
        discountCouponDialog = DiscountCouponDialogFragment.Builder()
            .setDiscountIdSelected(summaryViewModel.ebookPurchaseSummaryViewState.couponItemDao?.discountId)
            .build()

        childFragmentManager.beginTransaction().run {
            // The dialog is added to the back stack, so back dismisses it before the fragment's
            // back callback can finish the activity.
            addToBackStack("DiscountCouponDialogFragment")
            discountCouponDialog?.show(this, "DiscountCouponDialogFragment")
        }
    }

    /**
     * When isFinish is true, OK closes the activity. Otherwise OK reloads the summary.
     */
    private fun showErrorDialog(title: String, message: String, isFinish: Boolean) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                when {
                    isFinish -> requireActivity().finish()
                    else -> loadData()
                }
                dialog.dismiss()
            }
            .show()
    }

    private fun showErrorState() {
        binding.componentAppErrorStateView.apply {
            // The error view is reconfigured on every call, but content is hidden only when
            // switching from the content state.
            setUpView(ErrorType.INTERNET_LOST_CONNECTION, createRetryClickListener())
        }

        if (!binding.componentAppErrorStateView.isVisible) {
            binding.componentAppErrorStateView.show()

            binding.recyclerView.hide()
            binding.componentBottomPurchaseSummary.hide()
        }
    }

    private fun showProgress() {
        when {
            // The progress screen opens unless a coupon dialog is currently attached.
            isAdded && discountCouponDialog?.isAdded != true -> {
                findNavController().navigate(R.id.progressDialogFragment)
            }
        }
    }

    private fun observeViewModel() {
        // summary view model
        summaryViewModel.eventGetEbookPurchaseSummarySuccess.observe(viewLifecycleOwner) { ebookPurchaseSummarySummary ->
            popBack()

            mController.setData(ebookPurchaseSummarySummary)

            // The bottom bar takes the total price, the user's coin balance and the availability
            // flag from the loaded summary.
            binding.componentBottomPurchaseSummary.setupView(
                ebookPurchaseSummarySummary.totalCoinPurchaseSummary,
                ebookPurchaseSummarySummary.totalUserCoin,
                ebookPurchaseSummarySummary.isAvailable,
            )
        }

        summaryViewModel.eventShowPurchaseLoading.observe(viewLifecycleOwner) { isLoading ->
            when {
                isLoading -> showProgress()
                else -> popBack()
            }
        }

        summaryViewModel.eventGetEbookPurchaseSummaryError.observe(viewLifecycleOwner) { error ->
            popBack()

            val title = getString(R.string.title_error_default)
            // A null error message falls back to the generic try-again text.
            val message = error ?: getString(R.string.message_error_try_again_later)
            showErrorDialog(title, message, false)
        }

        summaryViewModel.eventUpdateView.observe(viewLifecycleOwner) { viewState ->
            mController.setData(viewState)
        }

        // A failure, unlike an error, replaces the content with the full-screen connection-lost
        // state rather than a dialog.
        summaryViewModel.eventGetEbookPurchaseSummaryFailure.observe(viewLifecycleOwner) {
            popBack()

            showErrorState()
        }

        // purchase view model
        purchaseViewModel.getEventPurchaseProduct().observe(viewLifecycleOwner) {
            popBack()

            when {
                // Only acknowledged purchases lead on. Any other result just closes the progress
                // screen.
                it.acknowledge -> {
                    requireActivity().setResult(Activity.RESULT_OK, Intent())

                    // A null transactionId skips purchaseSuccess, but the flow still navigates to
                    // the success screen.
                    it.transactionId?.let(summaryViewModel::purchaseSuccess)

                    navigateToSuccess()
                }
            }
        }
        purchaseViewModel.getErrorMessage().observe(viewLifecycleOwner) {
            when {
                it != null -> {
                    val title = it.first ?: getString(R.string.title_error_default)
                    val message = it.second ?: getString(R.string.message_error_try_again_later)
                    // Purchase errors use isFinish true, so confirming the dialog ends the
                    // activity.
                    showErrorDialog(title, message, true)
                }
            }
        }

        // discount
        discountViewModel.eventUseDiscountCoupon.observe(viewLifecycleOwner) {
            // A coupon picked in the dialog is passed to the summary view model, which owns the
            // discount state.
            summaryViewModel.updateStatDiscountCoupon(it)
        }
    }

    private fun bindEvents() {
        // throttleLast emits only the latest click in each 100 ms window, so a burst of taps opens
        // one dialog. It runs on RxJava's computation scheduler, so observeOn moves the handling
        // back to the main thread. onError only logs, which ends that stream until the next
        // rebind.
        subscriptions += mController.bindSelectDiscount()
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    showDiscountCouponDialog()
                },
            )
        subscriptions += mController.bindUnselectDiscount()
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    summaryViewModel.clearDiscountCouponAndCode()
                },
            )
        // Tapping the coupon description opens the same selection dialog as selecting a discount.
        subscriptions += mController.bindOpenCouponDescription()
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    showDiscountCouponDialog()
                },
            )
    }

    private fun loadData() {
        showContentState()

        // discount coupon
        summaryViewModel.ebookPurchaseSummaryViewState.ebookItem?.let {
            discountViewModel.ebookId = it.id
            discountViewModel.ebookIsFlashSale = it.price?.campaign != null
        }

        summaryViewModel.getEbookPurchaseSummary()
    }

    /**
     * Lifecycle
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPurchaseEbookSummaryBinding.inflate(inflater, container, false)
        // setupViews depends on binding, so it has to run after inflation.
        setupViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Clearing before binding stops a second onResume without an onStop from stacking
        // duplicate subscriptions.
        subscriptions.clear()
        bindEvents()
    }

    override fun onStart() {
        super.onStart()

        // Loading in onStart refetches the summary each time the screen becomes visible again.
        loadData()
    }

    override fun onStop() {
        super.onStop()

        subscriptions.clear()
    }
}
