/*
 * Shows a paged grid of donation-book entries for one novel, framed by loading, error and empty
 * states. Creating the view first asks the activity-scoped view model for the novel's total gift.
 * Only a success event builds the paging adapter, lays out the grid and starts collecting pages. A
 * failure event shows a connection-lost view whose retry repeats that request after a delay. Once
 * pages load, the paging load states decide whether the list, the loading view or the error view
 * is visible.
 */
package com.ixvotix.apps.ui.donation.donationbook

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentDonationBookBinding
import app.donation.booklist.DonationBookAdapter
import app.donation.booklist.DonationBookViewModel
import app.donation.sendgift.DonationProductViewModel
import app.state.ErrorType
import app.ui.MiscUtils
import ui.loadstate.FooterLoadStateAdapter
import analytics2.hide
import analytics2.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import java.util.TimeZone
import kotlin.math.floor

class DonationBookFragment : Fragment() {
    companion object {
    }

    private lateinit var binding: FragmentDonationBookBinding
    private lateinit var adapter: DonationBookAdapter
    /**
     * Holds the running page collection, so a new load can cancel the old one before it starts.
     */
    private var loadJob: Job? = null
    private val donationBookViewModel: DonationBookViewModel by activityViewModels()
    private val giftBookViewModel: DonationProductViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDonationBookBinding.inflate(inflater, container, false)
        // Observers are registered before initInstances requests the total gift.
        observeViewModel()
        initInstances()
        return binding.root
    }

    private fun initInstances() {
        val title = getString(R.string.gift_book_title)
        binding.apply {
            loadingView.setDonationLoadingHeader(
                title = title,
                novelName = giftBookViewModel.tempTitle
            )
            loadingView.show()
        }
        donationBookViewModel.apply {
            showLoadingSendGiftButton()
            getTotalGift(giftBookViewModel.novelId)
        }
    }

    /**
     * Runs on every total-gift success, so each retry builds a new adapter, load-state listener
     * and layout manager; totalGift only feeds the header text built in loadData.
     */
    private fun setupAdapter(totalGift: Int) {
        adapter = DonationBookAdapter(
            onClick = {
                giftBookViewModel.onDismissBottomSheetDialog()
            }
        )

        // The header and footer rows show append and prepend states, and both retry through the
        // book adapter.
        binding.bookRecyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() }
        )

        // Visibility follows the source refresh state: the list shows when NotLoading, the error
        // view on Error, the loading view while Loading. The empty check uses the combined refresh
        // state and counts only book rows. A finished load with zero rows therefore shows
        // item-not-found, and any other non-error state hides the error view.
        adapter.addLoadStateListener { loadState ->
            binding.bookRecyclerView.isVisible =
                loadState.source.refresh is LoadState.NotLoading
            binding.errorStateView.isVisible =
                loadState.source.refresh is LoadState.Error
            binding.errorStateView.stateError(
                loadState.source.refresh is LoadState.Error,
                loadState.source.refresh
            )
            binding.loadingView.isVisible =
                loadState.source.refresh is LoadState.Loading
            val isListEmpty = loadState.refresh is LoadState.NotLoading
                    && adapter.itemCount == 0
            if (loadState.source.refresh !is LoadState.Error) updateEmptyState(isListEmpty)
        }

        // The span count comes from the current orientation when the adapter is built;
        // onConfigurationChanged replaces this manager later.
        binding.bookRecyclerView.layoutManager = createLayoutManager(
            requireActivity().resources.configuration.orientation
        )
        loadData(totalGift)
    }

    private fun loadData(totalGift: Int) {
        // Without this cancel, a second success event would leave two collections submitting into
        // the adapter.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // The hour is read once when loading starts, in the device's default time zone; a
            // launch at 14:35 passes "14" to the update-every-hour text.
            val time = LocalDateTime.ofInstant(Instant.now(), DateTimeUtils.toZoneId(TimeZone.getDefault()))
            // collectLatest cancels a still-suspended submitData when newer PagingData arrives, so
            // the adapter follows the latest emission.
            donationBookViewModel.getDonationBookList(
                giftBookViewModel.novelId,
                getString(R.string.gift_book_title),
                giftBookViewModel.tempTitle,
                getString(R.string.total_gift_book, MiscUtils.numberFormat(totalGift)),
                getString(R.string.update_every_hour, time.hour.toString())
            ).collectLatest { adapter.submitData(it) }
        }
    }

    private fun updateEmptyState(show: Boolean) {
        // show is true only for a completed load with no book rows; otherwise the error view is
        // reset and hidden.
        if (show) showItemNotFound() else hideErrorState()
    }

    private fun showItemNotFound() {
        binding.errorStateView.show()
        binding.loadingView.hide()
        binding.errorStateView.setUpView(ErrorType.ITEM_NOT_FOUND)
    }

    private fun showConnectionLost() {
        binding.errorStateView.show()
        binding.errorStateView.stateNotLoading()
        binding.loadingView.hide()
        // The retry action re-runs the total-gift request rather than the page load, so success
        // rebuilds everything through setupAdapter.
        binding.errorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) { reloadWithDelay() }
    }

    /**
     * The error view switches to its loading look at once, and after 1000 ms the request goes out
     * again, ending in the success or failure observer.
     */
    private fun reloadWithDelay() {
        binding.errorStateView.stateLoading()
        Handler(Looper.getMainLooper()).postDelayed({
            donationBookViewModel.getTotalGift(giftBookViewModel.novelId)
        }, 1000)
    }

    private fun hideErrorState() {
        binding.errorStateView.apply {
            // The state is reset before hiding, so the view does not keep the last error type.
            state = ErrorType.NORMAL_STATE
            hide()
        }
    }

    private fun observeViewModel() {
        donationBookViewModel.eventGetTotalGiftValueSuccess.observe(viewLifecycleOwner) {
            setupAdapter(it)
            // The send-gift button is enabled only once the total is known; a failure hides it
            // below.
            donationBookViewModel.showSendGiftButtonForBook()
        }
        donationBookViewModel.eventGetTotalGiftValueFailed.observe(viewLifecycleOwner) {
            showConnectionLost()
            donationBookViewModel.hideSendGiftButtonForBook()
        }
        donationBookViewModel.eventOnClickSendGift.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_DonationBookFragment_to_donationProductListFragment)
            // Tells the view model the navigation happened after it is issued.
            donationBookViewModel.onNavigateToProductList()
        }
    }

    private fun calculateSpanCount(orientation: Int): Int {
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val itemSize = requireActivity()
            .resources
            .getDimension(
                if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                    R.dimen.donation_landscape_item_size
                else
                    R.dimen.donation_portrait_item_size
            )
        // Whole items only: a 1080 px wide screen with 300 px items gives 3.6, floored to 3
        // columns.
        return floor(screenWidth / itemSize).toInt()
    }

    private fun createLayoutManager(orientation: Int): GridLayoutManager {
        // The span count is computed here and again for each full-width row, from the same
        // orientation.
        return GridLayoutManager(requireActivity(), calculateSpanCount(orientation)).apply {
            spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    // Header rows take the full width of the grid.
                    override fun getSpanSize(position: Int): Int {
                        // The load-state footer sits past the list's items and spans the row.
                        if (position >= adapter.itemCount) return calculateSpanCount(orientation)
                        return when (adapter.getItemViewType(position)) {
                            R.layout.item_donation_book_header -> calculateSpanCount(orientation)
                            else -> 1
                        }
                    }
                }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilding the manager recomputes the column count for the new orientation's item size.
        binding.bookRecyclerView.layoutManager = createLayoutManager(newConfig.orientation)
    }
}
