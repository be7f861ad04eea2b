/*
 * Bottom sheet that shows one novel's card and a price for buying all of it, and lets the user
 * choose whether to buy it all. The novel info is read from the arguments into the activity-scoped
 * NovelCoverContentViewModel, so the hosting screen sees the same value. Once the view exists, the
 * sheet observes DaldaLioViewModel, shows a progress bar and requests details by novel id. A
 * success event replaces the shared novel info, sets the price and reveals the purchase buttons. A
 * failure event picks one of four state views from its ErrorType, and each show method displays
 * one of the progress bar, button group or error view and hides the other two. Both choice buttons
 * report through actionDaldaLio before dismissing, while close only dismisses.
 */
package com.ixvotix.apps.ui.daldaLio

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutDaldaLioBottomSheetDialogBinding
import com.ixvotix.apps.ui.cover.NovelCoverContentViewModel
import com.ixvotix.apps.ui.daldaLio.model.NovelCardInfo
import analytics2.hide
import analytics2.show
import analytics2.toAliasString
import timber.log.Timber
import app.state.ErrorType

class DaldaLioBottomSheetDialogFragment : DaldaLioBottomSheetDialogBase() {

    /**
     * Assigned in onCreateView, so the state methods below may only run after the view has been
     * inflated.
     */
    private lateinit var binding: LayoutDaldaLioBottomSheetDialogBinding

    /**
     * Scoped to this fragment, so its fetch events belong only to this sheet.
     */
    private val daldaLioViewModel: DaldaLioViewModel by viewModels()
    /**
     * Shared with the activity, which is how the novel info and the purchase choice outlive the
     * sheet.
     */
    private val novelCoverViewModel: NovelCoverContentViewModel by activityViewModels()

    // <editor-fold desc="Fragment Override Function">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // get argument
        if (savedInstanceState == null) {
            requireArguments().also {
                readNovelInfoArguments(it)
            }
        } else {
            readNovelInfoArguments(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutDaldaLioBottomSheetDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // observe
        observeDaldaLioViewModel()

        // init
        initInstances()
    }
    // </editor-fold>

    // <editor-fold desc="Logic">
    // read argument NovelInfo
    private fun readNovelInfoArguments(bundle: Bundle) {
        // A missing key yields null. The shared novel info then stays null and the later fetch is
        // sent a null id.
        novelCoverViewModel.novelInfoForPurchase = bundle.getParcelable("com.ixvotix.apps.EXTRA_NOVEL_INFO")
    }

    // show loading
    private fun showLoadingState() {
        binding.groupDaldaLioButton.hide()
        binding.componentAppErrorStateView.hide()
        binding.progressBar.show()
    }

    // retry fetch
    private fun retryFetchWithDelay() {
        // The error view switches to its own loading look during the wait. The progress bar is not
        // shown again.
        binding.componentAppErrorStateView.stateLoading()
        // Waits 1,000 ms on the main looper before requesting the details again.
        Handler(Looper.getMainLooper()).postDelayed({
            fetchDaldaLioInformation()
        }, 1_000L)
    }

    // show server failed
    private fun showServerFailedState() {
        // setup view
        binding.componentAppErrorStateView.setUpView(ErrorType.SERVER_FAILED, ::onServerRetryClick)

        // show state view
        binding.componentAppErrorStateView.show()
        binding.groupDaldaLioButton.hide()
        binding.progressBar.hide()
    }

    private fun onServerRetryClick(v: View) {
        retryFetchWithDelay()
    }

    // show purchase in queue state
    private fun showPurchaseInQueueState(message: String) {
        // setup view
        binding.componentAppErrorStateView.setUpCustomState(
            customState = ErrorType.PURCHASE_IN_QUEUE,
            imgRes = R.drawable.ic_somsom_waiting,
            title = message
        )
        // Unlike the server and internet states, this state offers no retry button.
        binding.componentAppErrorStateView.hideStateButton()

        // show state view
        binding.componentAppErrorStateView.show()
        binding.groupDaldaLioButton.hide()
        binding.progressBar.hide()
    }

    // show already purchased state
    private fun showAlreadyPurchasedState() {
        // setup view
        binding.componentAppErrorStateView.setUpCustomState(
            customState = ErrorType.ALREADY_PURCHASED_ALL,
            imgRes = R.drawable.ic_somsom_with_orange_book,
            title = getString(R.string.you_already_purchased_all_novel),
            description = getString(R.string.enjoy_your_novels)
        )
        binding.componentAppErrorStateView.hideStateButton()

        // show state view
        binding.componentAppErrorStateView.show()
        binding.groupDaldaLioButton.hide()
        binding.progressBar.hide()
    }

    // To show purchase all detail
    private fun showPurchaseButton() {
        // show purchase all data
        binding.groupDaldaLioButton.show()
        binding.componentAppErrorStateView.hide()
        binding.progressBar.hide()
    }

    // show internet lost
    private fun showInternetLostState() {
        // setup view
        binding.componentAppErrorStateView.setUpView(
            ErrorType.INTERNET_LOST_CONNECTION,
            ::onInternetRetryClick
        )

        // show state view
        binding.componentAppErrorStateView.show()
        binding.groupDaldaLioButton.hide()
        binding.progressBar.hide()
    }

    private fun onInternetRetryClick(v: View) {
        retryFetchWithDelay()
    }

    // fetch purchase all detail with novel id
    private fun fetchDaldaLioInformation() {
        // If the shared novel info is null, the view model receives a null id.
        daldaLioViewModel.getDaldaLioInformation(novelCoverViewModel.novelInfoForPurchase?.novelId)
    }

    // save data to novelCoverContentViewModel then set data to NovelCardComponent
    private fun observeDaldaLioViewModel() {
        with(daldaLioViewModel) {
            eventGetDaldaLioDetailsSuccess.observe(viewLifecycleOwner) {
                // save data to novelCoverContentViewModel
                with(novelCoverViewModel.novelInfoForPurchase) {
                    // A new NovelCardInfo is built from the details only when a value was already
                    // set. If the shared value is null, it stays null and the card is not
                    // refreshed.
                    if (this != null) {
                        novelCoverViewModel.novelInfoForPurchase = NovelCardInfo(
                            novelId = it.novelId,
                            novelTitle = it.novelTitle,
                            novelSubCategoryTitle = it.category.subTitle,
                            novelAliasWriterName = it.owners.toAliasString(),
                            novelThumb = it.thumbnail
                        )

                        // show novel card
                        binding.daldaLioNovelCardComponent.setNovelInfo(this)
                    }
                }

                // Passes both the total amount and the original coin total from the fetched
                // details to the button.
                binding.daldaLioButtonComponent.setPrice(it.totalAmount, it.totalCoinOriginal)
                binding.daldaLioButtonComponent.setOnClickDaldaLio {
                    // Records true in the activity-scoped model before closing, so the choice
                    // remains after the sheet is gone.
                    novelCoverViewModel.actionDaldaLio(isDaldaLio = true)

                    dismiss()
                }

                showPurchaseButton()
            }

            eventGetDaldaLioDetailsFailed.observe(viewLifecycleOwner) {
                // first holds the ErrorType and second an optional message. Any type not listed
                // falls back to the internet-lost view.
                when (it.first) {
                    ErrorType.SERVER_FAILED -> showServerFailedState()
                    ErrorType.INTERNET_LOST_CONNECTION -> showInternetLostState()
                    // A null message becomes an empty title.
                    ErrorType.PURCHASE_IN_QUEUE -> showPurchaseInQueueState(it.second ?: "")
                    ErrorType.ALREADY_PURCHASED_ALL -> showAlreadyPurchasedState()
                    else -> showInternetLostState()
                }
            }
        }
    }

    // Setup component, onClicks
    private fun initInstances() {
        // loading state
        showLoadingState()

        // set data to NovelCardComponent
        novelCoverViewModel.novelInfoForPurchase?.let {
            // Shows the card from the argument data right away, before the fetch returns.
            binding.daldaLioNovelCardComponent.setNovelInfo(it)
        }

        // Both handlers close the sheet, but only the secondary one reports a choice.
        binding.btnSelectByType.setOnClickTextSecondaryListener(::onSecondaryClick)
        binding.btnClose.setOnClickListener(::onCloseClick)

        // fetch data
        fetchDaldaLioInformation()
    }

    private fun onSecondaryClick(v: View) {
        // Reports false, the opposite of the purchase button, then closes.
        novelCoverViewModel.actionDaldaLio(isDaldaLio = false)
        dismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }
    // </editor-fold>

    // <editor-fold desc="Helper">
    override fun show(manager: FragmentManager, tag: String?) {
        // setStyle runs before the dialog is created, which happens only after the transaction
        // commits. Any exception from building or committing the transaction is logged with
        // Timber, and the sheet is then simply not shown.
        try {
            val ft = manager.beginTransaction()
            setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme_rounded_corner)
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    // </editor-fold>

    companion object {
        // use this as main constructor
        fun newInstance(builder: Builder): DaldaLioBottomSheetDialogFragment {
            val bundle = Bundle()
            val fragment = DaldaLioBottomSheetDialogFragment()

            // bind arguments
            bundle.putParcelable("com.ixvotix.apps.EXTRA_NOVEL_INFO", builder.novelCardInfo)

            // store the arguments into the fragment
            fragment.arguments = bundle

            // return fragment with arguments
            return fragment
        }
    }

    // <editor-fold desc="builder pattern">
    class Builder {
        /**
         * Set only through setNovelCardInfo, which returns the builder so calls can be chained.
         */
        var novelCardInfo: NovelCardInfo? = null
            private set

        fun setNovelCardInfo(novelCardInfo: NovelCardInfo): Builder {
            this.novelCardInfo = novelCardInfo
            return this
        }

        fun build(): DaldaLioBottomSheetDialogFragment {
            // Delegates to newInstance, so both ways of creating the sheet produce the same
            // argument bundle.
            return newInstance(this)
        }
    }
    // </editor-fold>
}
