/*
 * Shows paged collection search results for one tab in a two-column grid, with load, error and
 * empty states driven by the adapter's refresh state. The tab index comes from the fragment
 * arguments or saved state in onCreate, and onCreateView then wires the filter observer, builds
 * the adapter and starts the first load. Each load asks the view model for a paging stream built
 * from the activity-scoped filter, keyword and tab, cancelling the previous stream first. A filter
 * confirmation scrolls back to the top and reloads, and a lost-connection error retries after a
 * one-second delay.
 */
package com.ixvotix.apps.ui.searchResult

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ixvotix.apps.R
import analytics2.hide
import analytics2.show
import com.ixvotix.apps.databinding.FragmentSearchCollectionResultListBinding
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import ui.loadstate.FooterLoadStateAdapter
import app.ui.search.SearchResultAdapter
import com.ixvotix.apps.ui.search.filter.FilterSearchViewModel
import com.ixvotix.apps.ui.searchResult.viewmodel.SearchCollectionResultListViewModel
import app.state.ErrorType

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchCollectionResultListFragment : HiltSearchCollectionResultListFragment() {

    companion object {
        private const val BUNDLE_PAGE = "BUNDLE_PAGE"
        private const val DELAY_RETRY = 1000L

        /**
         * The page is stored under BUNDLE_PAGE so onCreate can read it back; a fragment created
         * without this call reads 0.
         */
        fun newInstance(page: Int) = SearchCollectionResultListFragment().apply {
     arguments = Bundle().apply {
    putInt(BUNDLE_PAGE, page)
     }
        }
    }

    private lateinit var binding: FragmentSearchCollectionResultListBinding
    private lateinit var adapter: SearchResultAdapter
    private var page : Int = 0
    /**
     * Holds the current collection of the paging stream so a new load can cancel it before
     * starting another.
     */
    private var loadJob: Job? = null

    /**
     * Shared with the activity, so the filter choices, keyword and confirm event come from the
     * same instance the filter screen writes to.
     */
    private val filterViewModel : FilterSearchViewModel by activityViewModels()
    private val viewModel: SearchCollectionResultListViewModel by viewModels()

    private fun initAdapter() {
        adapter = SearchResultAdapter(Glide.with(requireContext())) { collectionId ->
            openCollection(collectionId)
        }
        var layoutManager = GridLayoutManager(requireActivity(), 2)
        // Collection cards take one of the two columns and any other view type spans both; if the
        // lookup throws, the item falls back to a single column.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return try {
                    return if (adapter.getItemViewType(position) == R.layout.item_collection_card) {
                        1
                    } else {
                        2
                    }
                } catch (e: Exception) {
                    1
                }
            }
        }

        binding.recycleView.layoutManager = layoutManager

        binding.recycleView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() }
        )

        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // GridLayoutManager is a LinearLayoutManager, so the cast holds for the manager
                // set above.
                val itemPosition = (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
                // The button appears only while scrolling up with the first visible item past
                // position 20, e.g. at position 21 with dy of -5; scrolling down or staying nearer
                // the top hides it.
                if (dy < 0 && itemPosition > 20) {
                    binding.componentReturnToTopView.show()
                } else {
                    binding.componentReturnToTopView.hide()
                }
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding.recycleView.isVisible = loadStates.source.refresh is LoadState.NotLoading
                binding.componentLoadingStateView.isVisible =
                    loadStates.source.refresh is LoadState.Loading
                binding.componentAppErrorStateView.isVisible =
                    loadStates.source.refresh is LoadState.Error
                binding.componentAppErrorStateView.stateError(
                    errorFlag = loadStates.source.refresh is LoadState.Error,
                    code = loadStates.source.refresh
                ) {
                    retryIfOffline()
                }

                // This runs after the visibility lines above, so an empty successful load
                // overrides them and shows the not-found state instead of an empty list.
                updateEmptyState(loadStates.source.refresh is LoadState.NotLoading && adapter.itemCount == 0)
            }
        }

    }

    private fun initInstances() {
        binding.componentReturnToTopView.setOnClickReturnToTop {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                binding.componentReturnToTopView.hide()
            }
            binding.recycleView.scrollToPosition(0)
        }
        // The adapter must exist before loadData submits pages into it.
        initViewModel()
        initAdapter()
        loadData()
    }

    private fun initViewModel() {
        filterViewModel.eventConfirmFilter.observe(viewLifecycleOwner) {
            binding.recycleView.scrollToPosition(0)
            loadData()
        }
    }

    private fun loadData() {
        // Without cancelling, an older search could keep submitting pages into the same adapter
        // after the filter changes.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getSearchCollectionResultList(
                filter = filterViewModel.getFilterCollectionChoiceItem(),
                tabPosition = page,
                keyword = filterViewModel.getKeyword()
            ).collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

     fun retryIfOffline() {
        // Only a lost connection triggers a retry; every other error state leaves the view as it
        // is.
        when (binding.componentAppErrorStateView.state) {
            ErrorType.INTERNET_LOST_CONNECTION -> {
                showLoadingAndRetry()
            }
            else -> {

            }
        }
    }

    private fun openCollection(collectionId: String?) {
        // Null or empty ids are ignored, so no screen opens.
        if (collectionId != null && collectionId.isNotEmpty()) {
            startActivity(
                Intent(requireActivity(), NovelCollectionListActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
                }
            )
        }
    }

    private fun readPageArgument(bundle: Bundle) {
        page = bundle.getInt(BUNDLE_PAGE)
    }
    private fun showLoadingAndRetry() {
        binding.componentAppErrorStateView.stateLoading()
        // The retry runs on the main thread after DELAY_RETRY, 1000 ms, while the error view shows
        // its loading state.
        Handler(Looper.getMainLooper()).postDelayed({
            adapter.retry()
        }, DELAY_RETRY)
    }

     fun updateEmptyState(_isEmpty: Boolean) {
        // False leaves the views alone, since the load-state collector already sets them for the
        // non-empty case.
        if (_isEmpty) {
            // Found the empty item
            binding.componentAppErrorStateView.setUpView(ErrorType.SEARCH_ITEM_NOT_FOUND)
            binding.componentAppErrorStateView.show()
            binding.recycleView.hide()
         }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh start reads the tab from the arguments set by newInstance; a recreation reads
        // the value onSaveInstanceState stored under the same key.
        if (savedInstanceState == null) {
            val bundle = requireArguments()
            readPageArgument(bundle)
        } else {
            // The fragment is being recreated.
            readPageArgument(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSearchCollectionResultListBinding.inflate(inflater, container, false)
        initInstances()

        return binding.root
    }

     override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putInt(BUNDLE_PAGE, this@SearchCollectionResultListFragment.page)
        }
     }

}
