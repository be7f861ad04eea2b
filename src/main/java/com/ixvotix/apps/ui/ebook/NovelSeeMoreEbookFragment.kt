/*
 * Shows a paged three-column grid of ebooks that the user can reorder through a dropdown, and
 * switches between the list, a loading bar and an error view as paging load states change.
 * onCreateView inflates the binding and then calls initInstances, which sets up the order bar,
 * builds the adapter and starts loadData. loadData collects the view model's paged flow into the
 * adapter. The adapter's load-state listener sets visibility and then calls updateViewState, which
 * chooses the error or normal layout. The view model lives in the activity's store, so the
 * selected order and title are shared with that activity's other users.
 */
package com.ixvotix.apps.ui.ebook

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.map
import androidx.recyclerview.widget.GridLayoutManager
import com.ixvotix.apps.R
import analytics2.hide
import analytics2.show
import app.ebook2.EbookItemOpenListener
import app.state.ErrorType
import com.ixvotix.apps.databinding.FragmentNovelSeemoreEbookBinding
import com.ixvotix.apps.fragment.core.BaseFragment
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.ebookcover.EbookOrder
import ui.loadstate.FooterLoadStateAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NovelSeeMoreEbookFragment : BaseFragment(), EbookItemOpenListener {
    lateinit var binding: FragmentNovelSeemoreEbookBinding
    lateinit var adapter: NovelEbookAdapter
    private lateinit var layoutManager: GridLayoutManager
    private var loadJob: Job? = null
    /**
     * The store, creation extras and factory all come from the activity, so the fragment reuses
     * one instance per activity instead of creating its own.
     */
    private val viewModel by createViewModelLazy(NovelSeeMoreEbookViewModel::class, {
        this.requireActivity().viewModelStore
    }, { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    private fun initAdapter() {
        adapter = NovelEbookAdapter(this)

        // Sets the label from the saved order before any page loads; the load-state listener later
        // hides it again when there are fewer than two items.
        adapter.setBookOrderVisible(viewModel.selectedEbookSeriesDropDown == EbookOrder.ORDER_BY_BOOK.position)

        // The header and footer both call adapter.retry, which retries only the failed page load.
        binding.recycleView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter(retry = {
                adapter.retry()
            }),
            footer = FooterLoadStateAdapter(retry = {
                adapter.retry()
            })
        )


        layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recycleView.layoutManager = layoutManager

        // Visibility follows it.source.refresh: the grid shows only when NotLoading, the error
        // view only on Error, and the loading bar only while Loading. isEmpty uses the combined
        // it.refresh instead, so zero items while still Loading gives false and not an empty
        // screen.
        adapter.addLoadStateListener {
            binding.recycleView.isVisible = it.source.refresh is LoadState.NotLoading
            binding.componentNewErrorStateView.isVisible = it.source.refresh is LoadState.Error
            binding.componentNewErrorStateView.stateError(it.source.refresh is LoadState.Error)
            binding.componentNewErrorStateView.isVisible = it.source.refresh is LoadState.Error
            binding.componentNewErrorStateView.stateError(it.source.refresh is LoadState.Error, it.source.refresh)
            binding.componentEbookLoadingWithHeader.isVisible = it.source.refresh is LoadState.Loading
            val isEmpty = if (it.refresh is LoadState.NotLoading) {
                adapter.itemCount == 0
            } else {
                false
            }
            // The book-order label is shown only when ordered by book and there is more than one item.
            if (adapter.itemCount > 1 && viewModel.selectedEbookSeriesDropDown == EbookOrder.ORDER_BY_BOOK.position) adapter.setBookOrderVisible(true) else adapter.setBookOrderVisible(
                false
            )
            updateViewState(isEmpty)
        }
    }

    private fun initInstances() {
        binding.componentEbookOrders.setupBar(getString(R.string.ebook_from_novel), false)
        binding.componentEbookOrders.setUpTitleIcon(false)

        // On a pick at index it, the new order is stored and the old list is cleared before
        // reloading. Scrolling to 0 and submitting PagingData.empty() keeps items in the previous
        // order from showing while the new flow starts.
        binding.componentEbookOrders.setOnClickDropdown(viewModel.seeMoreEbookSeriesDropDownList) {
            binding.componentEbookOrders.selectedTypeOfOrder = it

            viewModel.selectedEbookSeriesDropDown = it
            binding.componentEbookOrders.setSelectedDropDown(
                viewModel.seeMoreEbookSeriesDropDownList[it]
            )
            viewModel.selectedEbookSeriesDropDown = it
            adapter.setBookOrderVisible(it == EbookOrder.ORDER_BY_BOOK.position)
            binding.recycleView.scrollToPosition(0)
            adapter.submitData(lifecycle, PagingData.empty())
            loadData()
        }
        binding.componentEbookLoadingWithHeader.setUpLoadingBar(getString(R.string.ebook_from_novel), true)
        initAdapter()
        loadData()
    }

    fun loadData() {
        // Only one collector may feed the adapter at a time; without the cancel, the flows for the
        // old and new orders would both submit pages.
        loadJob?.cancel() // ยกเลิก Flow เดิม
        loadJob = lifecycleScope.launch {
            // collectLatest drops work on an older PagingData once a newer one is emitted.
            viewModel.getEbookListByPage(viewModel.selectedEbookSeriesDropDown).collectLatest {
                // Each element is a pair: first is passed to setUpInfo while the view model's
                // title is still empty, and second is the item shown. The check runs for every
                // mapped item, so setUpInfo is called again for each item until title is no longer
                // empty.
                adapter.submitData(it.map { pair ->
                    if (viewModel.title.isEmpty()) {
                        viewModel.setUpInfo(pair.first)
                    }
                    pair.second
                })
            }
        }
    }

    private fun scheduleLoadData() {
        // After 1000 ms this restarts the whole flow through loadData, rather than retrying one
        // failed page.
        Handler(Looper.getMainLooper()).postDelayed({
            loadData()
        }, 1000) // 1000 ms = 1 sec delay
    }

    /**
     * show loading
     */
    private fun showLoadingThenRetry() {
        // Unlike scheduleLoadData, this keeps the pages already loaded and retries only the failed
        // load after the loading state has shown for 1000 ms.
        binding.componentNewErrorStateView.stateLoading()

        // หน่วง 1 วินาที แล้ว retry
        Handler(Looper.getMainLooper()).postDelayed({
            adapter.retry()
        }, 1000)
    }

    /**
     * update view state
     */
    private fun updateViewState(show: Boolean) {
        // show is true only for a finished load with zero items, which gets the ITEM_NOT_FOUND
        // layout. Otherwise the branch depends on the state the error view currently holds.
        if (show) {
            binding.componentNewErrorStateView.setUpView(
                ErrorType.ITEM_NOT_FOUND
            ) {
                scheduleLoadData()
            }
            showErrorState()
        } else {
            when (binding.componentNewErrorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.componentNewErrorStateView.setUpView(
                        ErrorType.INTERNET_LOST_CONNECTION,
                    ) {
                        showLoadingThenRetry()
                    }
                    showErrorState()
                }
                ErrorType.SERVER_FAILED -> {
                    binding.componentNewErrorStateView.setUpView(
                        ErrorType.SERVER_FAILED,
                    ) {
                        showLoadingThenRetry()
                    }
                    showErrorState()
                }
                else -> {
                    // With one item or none, the bar keeps the setup from initInstances, which
                    // passed false.
                    if (adapter.itemCount > 1) {
                        binding.componentEbookOrders.setupBar(getString(R.string.ebook_from_novel), true)
                    }
                    // Resetting to NORMAL_STATE means later listener calls take this branch until
                    // the view's state changes again.
                    binding.componentNewErrorStateView.state = ErrorType.NORMAL_STATE
                    binding.componentNewErrorStateView.hide()
                    binding.componentEbookOrders.show()
                    binding.recycleView.show()
                }
            }
        }
    }

    /**
     *show error state
     */
    private fun showErrorState() {
        // The error view takes the place of both the order bar and the grid.
        binding.componentNewErrorStateView.show()
        binding.componentEbookOrders.hide()
        binding.recycleView.hide()
    }

    companion object {
        fun newInstance(): NovelSeeMoreEbookFragment {
            return NovelSeeMoreEbookFragment().apply {
                // The arguments bundle is empty; the fragment reads everything it needs from the
                // shared view model.
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNovelSeemoreEbookBinding.inflate(inflater, container, false)
        // initInstances reads binding, so it must run after inflate.
        initInstances()
        return binding.root
    }

    override fun openEbookItemPage(novelId: Int, ebookId: Int) {
        // Only ebookId is passed to the cover screen, under the com.ixvotix.apps.EXTRA_EBOOK_ID
        // extra key.
        val intent = Intent(requireActivity(), EbookCoverActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
        startActivity(intent)
    }
}
