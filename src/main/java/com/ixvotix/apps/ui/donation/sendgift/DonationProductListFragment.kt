/*
 * Shows donation gifts in three grouped sections, loaded through a view model shared with the host
 * activity. When the view is created, observers are registered and a chain of requests starts. A
 * recent-gift success requests special-event products, and their success requests regular
 * products. A failure in the special or regular step shows an error view with a delayed retry. The
 * final result builds a fresh Epoxy controller whose rows hold as many items as fit the screen
 * width. Orientation changes regroup the cached items the same way, and a gift click stores the
 * gift before navigating to the summary screen.
 */
package com.ixvotix.apps.ui.donation.sendgift

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.hide
import analytics2.show
import app.donation.sendgift.DonationProductViewModel
import app.state.ErrorType
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.donation.DonationItemDao
import com.ixvotix.apps.databinding.FragmentDonationProductListBinding
import com.ixvotix.apps.ui.donation.sendgift.epoxy.DonationProductListEpoxyController
import kotlin.math.floor

class DonationProductListFragment : Fragment() {

    companion object

    /**
     * Scoped to the activity, so the selected gift and cached item lists stay available to the
     * summary fragment after navigation.
     */
    private val viewModel: DonationProductViewModel by activityViewModels()
    private lateinit var epoxyController: DonationProductListEpoxyController
    private lateinit var binding: FragmentDonationProductListBinding

    private fun initInstances() {
        showLoading()
        getViewModel().getRecentGiftList()
        // Records the span count for the current orientation on the shared view model.
        getViewModel().itemSpanCount = calculateItemSpanCount(resources.configuration.orientation)
    }

    @JvmName("donationProductViewModel")
    private fun getViewModel(): DonationProductViewModel = viewModel

    // Number of items that fit across the screen width for the given orientation
    private fun calculateItemSpanCount(orientation: Int): Int {
        val sizeInPixel = requireActivity().resources.getDimension(
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                R.dimen.donation_landscape_item_size
            } else R.dimen.donation_portrait_item_size
        )
        val screenWidth = resources.displayMetrics.widthPixels
        // The result is floored, so a partial item never counts: a 1080 px wide screen with 240 px
        // items gives 4.5, stored as 4. A screen narrower than one item gives 0.
        return floor(screenWidth / sizeInPixel).toInt()
    }

    private fun setupEpoxyRecyclerView(
        recentList: List<List<DonationItemDao>>,
        specialList: List<List<DonationItemDao>>,
        defaultList: List<List<DonationItemDao>>,
        orientation: Int
    ) {
        // A new controller is built on every call and replaces the previous one, so the lists
        // passed in fully define what is shown.
        epoxyController =
            DonationProductListEpoxyController(
                recentGiftList = recentList,
                specialGiftList = specialList,
                defaultGiftList = defaultList,
                context = requireContext(),
                childFragmentManager = childFragmentManager,
                lifecycle = lifecycle,
                tempSpanCount = calculateItemSpanCount(orientation)
            )
        binding.epoxyRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(false)
            setControllerAndBuildModels(epoxyController)
        }
    }

    private fun showErrorState() {
        binding.errorStateView.show()
        binding.errorStateView.stateNotLoading()
        // The error type is always lost connection, whichever request failed; the retry callback
        // restarts the whole load chain.
        binding.errorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) { retryLoading() }
        binding.loadingView.hide()
    }

    private fun showLoading() {
        binding.loadingView.show()
    }

    private fun retryLoading() {
        binding.errorStateView.stateLoading()
        // Waits one second on the main thread while the error view shows its loading state, then
        // reloads.
        Handler(Looper.getMainLooper()).postDelayed({ reloadData() }, 1000L)
    }

    private fun reloadData() {
        // The wallet coin balance is refreshed along with the gift chain, which restarts from
        // recent gifts.
        getViewModel().getWalletCoin(isFromButton = true)
        getViewModel().getRecentGiftList()
    }

    private fun observeViewModel() {
        getViewModel().eventGetRecentGiftSuccess.observe(viewLifecycleOwner) {
            getViewModel().getDonationSpecialEventProduct()
        }
        getViewModel().eventGetDonationProductSpecialSuccess.observe(viewLifecycleOwner) {
            getViewModel().getDonationProduct()
        }
        getViewModel().eventGetDonationProductSpecialFailed.observe(viewLifecycleOwner) {
            showErrorState()
        }
        getViewModel().eventGetDonationProductSuccess.observe(viewLifecycleOwner) {
            binding.run {
                loadingView.hide()
                errorStateView.hide()
                // The result triple is ordered special, recent, default, so its parts are
                // reordered to match the parameter list.
                setupEpoxyRecyclerView(
                    it.second,
                    it.first,
                    it.third,
                    resources.configuration.orientation
                )
                // Tells the view model the list has been shown, after the loading and error views
                // are hidden.
                getViewModel().onSuccessLoadingList()
            }
        }
        getViewModel().eventGetDonationProductFailed.observe(viewLifecycleOwner) {
            showErrorState()
        }
        getViewModel().eventOnClickGift.observe(viewLifecycleOwner) {
            getViewModel().selectedGift = it
            getViewModel().setUpDonationBuyGiftComponent(isShow = true)
            // The gift is stored on the shared view model before navigating, so the summary screen
            // can read it.
            findNavController().navigate(R.id.action_donationProductListFragment_to_donationProductSummaryFragment)
        }
        getViewModel().eventBackButton.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Uses the new orientation rather than the resources configuration, so rows match the
        // rotated screen width.
        getViewModel().itemSpanCount = calculateItemSpanCount(newConfig.orientation)
        setupEpoxyRecyclerView(
            getViewModel().groupDonationProduct(
                getViewModel().recentGiftListItem,
                calculateItemSpanCount(newConfig.orientation)
            ),
            getViewModel().groupDonationProduct(
                getViewModel().specialGiftListItem,
                calculateItemSpanCount(newConfig.orientation)
            ),
            getViewModel().groupDonationProduct(
                getViewModel().defaultGiftListItem,
                calculateItemSpanCount(newConfig.orientation).times(2)
            ),
            newConfig.orientation
        )

        // Asks the new controller to build its models again after it is attached.
        epoxyController.requestModelBuild()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the observers and initInstances run, because both touch
        // its views.
        binding = FragmentDonationProductListBinding.inflate(inflater, container, false)

        observeViewModel()
        initInstances()
        return binding.root
    }
}
