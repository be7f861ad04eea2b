/*
 * Shows a paged grid of donation supporters for the novel held in the activity-scoped
 * DonationViewModel, titled as top or latest supporters by the view model's card type.
 * onCreateView inflates the binding and runs initInstances, which sets the header and then
 * setupAdapter. setupAdapter installs the load-state listener and the grid layout before loadData
 * starts collecting pages, so the adapter exists before any data arrives. Paging load states
 * decide which of the list, loading view and error view is visible, and the error view's stored
 * state picks the retry path. The adapter's user-stack callback navigates to a detail screen with
 * a parcelable bundle.
 */
package com.ixvotix.apps.ui.donation.supporter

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
import com.ixvotix.apps.core.model.donation.DonationSupporterItemDao
import com.ixvotix.apps.core.model.donation.DonationUserInfoItemDao
import com.ixvotix.apps.databinding.FragmentDonationSupporterBinding
import com.ixvotix.apps.ui.donation.DonationTypes
import app.donation.sheet.DonationSupporterAdapter
import app.donation.sheet.DonationViewModel
import app.state.ErrorType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import analytics2.hide
import analytics2.invisible
import analytics2.show

class DonationSupporterFragment : Fragment() {

    private lateinit var binding: FragmentDonationSupporterBinding

    private lateinit var adapter: DonationSupporterAdapter

    /**
     * Scoped to the activity, so novelId, novelTitle and supporterCardType come from the view
     * model shared with the activity, not from this fragment's arguments.
     */
    private val viewModel by activityViewModels<DonationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentDonationSupporterBinding.inflate(inflater, container, false)

        initInstances()

        return this.binding.root
    }

    private fun initInstances() {
        binding.apply {
            ivClose.setOnClickListener { onCloseClick(it) }
            donationHeaderComponent.setNovelName(viewModel.novelTitle)
            // The same card type also goes to the adapter, so the header title and the item layout
            // always agree.
            if (viewModel.supporterCardType == DonationTypes.SupporterCardType.TOP_SUPPORTER) {
                showTopSupporterHeader()
            } else {
                showLatestSupporterHeader()
            }
            setupAdapter(viewModel.supporterCardType)
        }
    }

    private fun loadData() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed;
        // collectLatest drops work on an older PagingData once a newer one is emitted.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .getSupporterList(viewModel.novelId)
                .collectLatest {
                    adapter.submitData(it)
                }
        }
    }

    // Empty list: the error view shows the not-found state.
    private fun showLoading() {
        // Reached only from updateErrorState, when a refresh finished with zero items.
        binding.apply {
            componentErrorStateView.show()
            componentDonationSupporterLoading.hide()
            supporterRecyclerView.invisible()
            componentErrorStateView.setUpView(
                state = ErrorType.ITEM_NOT_FOUND,
            )
        }
    }

    private fun showInternetLostError() {
        binding.apply {
            componentErrorStateView.show()
            // Clears the loading state that retryWithDelay puts on the error view before a retry.
            componentErrorStateView.stateNotLoading()
            componentDonationSupporterLoading.hide()
            supporterRecyclerView.hide()
            componentErrorStateView.setUpView(
                state = ErrorType.INTERNET_LOST_CONNECTION,
                onClickListener = { view ->
                    onInternetLostRetry(view)
                },
            )
        }
    }

    private fun showServerError() {
        binding.apply {
            componentErrorStateView.show()
            supporterRecyclerView.invisible()
            componentErrorStateView.setUpView(
                state = ErrorType.SERVER_FAILED,
                onClickListener = { view ->
                    onServerFailedRetry(view)
                },
            )
        }
    }

    /**
     * Both retry paths share the same delayed retry.
     */
    private fun onInternetLostRetry(view: View) {
        retryWithDelay()
    }

    private fun onServerFailedRetry(view: View) {
        retryWithDelay()
    }

    private fun retryWithDelay() {
        // The error view shows loading at once, and adapter.retry runs on the main thread 1000 ms
        // later to re-request the pages that failed.
        binding.componentErrorStateView.stateLoading()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            {
                retryAdapter()
            },
            1000,
        )
    }

    private fun retryAdapter() {
        this.adapter.retry()
    }

    private fun showContent() {
        binding.apply {
            // Resetting to NORMAL_STATE makes the next updateErrorState take the else branch here,
            // instead of showing an earlier error again.
            componentErrorStateView.state = ErrorType.NORMAL_STATE
            componentErrorStateView.hide()
            supporterRecyclerView.show()
        }
    }

    private fun showLatestSupporterHeader() {
        binding.apply {
            donationHeaderComponent.setTitle(getString(R.string.latest_supporter))
            donationHeaderComponent.setTitleImage(DonationTypes.TitleImageType.LATEST_SUPPORTER)
        }
    }

    private fun showTopSupporterHeader() {
        binding.apply {
            donationHeaderComponent.setTitle(getString(R.string.top_supporter))
            donationHeaderComponent.setTitleImage(DonationTypes.TitleImageType.TOP_SUPPORTER)
        }
    }

    private fun setupAdapter(supporterCardType: DonationTypes.SupporterCardType) {
        adapter = DonationSupporterAdapter(
            supporterCardType = supporterCardType,
            onClickUserStackListener = {
                openUserStack(it)
            },
        )

        // Header and footer show the paging load state with a retry action
        binding.supporterRecyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() },
        )

        // Runs on every load-state change. First, the list is visible only while the source
        // refresh is NotLoading, the error view only on Error, and the loading view only on
        // Loading. updateErrorState then runs and may override these views.
        adapter.addLoadStateListener { combinedLoadStates ->
            binding.supporterRecyclerView.isVisible = combinedLoadStates.source.refresh is LoadState.NotLoading
            binding.componentErrorStateView.isVisible = combinedLoadStates.source.refresh is LoadState.Error
            binding.componentErrorStateView.stateError(
                combinedLoadStates.source.refresh is LoadState.Error,
                combinedLoadStates.source.refresh,
            )
            binding.componentDonationSupporterLoading.isVisible = combinedLoadStates.source.refresh is LoadState.Loading

            val isListEmpty =
                combinedLoadStates.refresh is LoadState.NotLoading &&
                    adapter.itemCount == 0
            updateErrorState(isListEmpty)
        }
        // Columns come from the current orientation; onConfigurationChanged recomputes them later.
        val orientation = requireActivity().resources.configuration.orientation
        val spanCount = calculateSpanCount(orientation)
        val layoutManager = GridLayoutManager(requireActivity(), spanCount)
        binding.supporterRecyclerView.layoutManager = layoutManager
        // Called last so the listener and layout manager are in place before the first page loads.
        loadData()
    }

    private fun updateErrorState(state: Boolean) {
        if (state) {
            showLoading()
        } else {
            // For a non-empty list, the error view's stored state chooses the view.
            when (binding.componentErrorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    // The retry listener is set here and set again inside showInternetLostError.
                    binding.componentErrorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) {
                        onInternetLostRetry(it)
                    }
                    showInternetLostError()
                }

                ErrorType.SERVER_FAILED -> showServerError()
                else -> showContent()
            }
        }
    }

    /**
     * Android calls this only when the activity handles the configuration change itself. A new
     * GridLayoutManager is built because the span count depends on the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        val spanCount = calculateSpanCount(orientation)
        val layoutManager = GridLayoutManager(requireActivity(), spanCount)
        binding.supporterRecyclerView.layoutManager = layoutManager
    }

    private fun openUserStack(item: DonationSupporterItemDao) {
        // Copies the supporter's fields and adds the novel id and title from the view model, so
        // the next screen needs no other source.
        val item =
            DonationUserInfoItemDao(
                item.userId,
                item.username,
                item.aliasname,
                item.thumbnail,
                item.anonymous,
                viewModel.novelId,
                viewModel.novelTitle,
            )
        val bundle = Bundle()
        // The destination must read the item under this exact key.
        bundle.putParcelable("BUNDLE_DONATION_USER_INFO", item)
        findNavController().navigate(R.id.action_donationSupporterFragment_to_donationSupporterUserStackFragment, bundle)
    }

    /**
     * Floors the screen width in pixels divided by the minimum item size for the orientation. For
     * example, 1080 px and a 300 px item give 3.6, so 3 columns.
     */
    private fun calculateSpanCount(orientation: Int): Int {
        val minimumWidth =
            when (orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    requireActivity().resources.getDimension(R.dimen.donation_landscape_item_size)
                }

                else -> {
                    requireActivity().resources.getDimension(R.dimen.donation_portrait_item_size)
                }
            }
        return Math.floor(
                (resources.displayMetrics.widthPixels / minimumWidth).toDouble(),
            ).toInt()
    }

    private fun onCloseClick(view: View) {
        // Closing is left to the view model, which owns the dialog.
        viewModel.onClickCloseDialog()
    }
}
