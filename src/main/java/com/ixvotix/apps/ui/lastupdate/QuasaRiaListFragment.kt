/*
 * Shows a paged list of stories in "latest" order, with a filter bar, swipe-to-refresh, error and
 * retry, loading and empty states, and a return-to-top button. onCreateView inflates the binding,
 * and initInstances then wires the listeners, builds the adapter and calls loadData. loadData
 * collects paged data from the activity-scoped view model and passes it to the adapter. The filter
 * values come from a FilterViewModel shared across the activity. When the filter dialog reports a
 * choice, the list scrolls to the top and loadData runs again.
 */
package com.ixvotix.apps.ui.lastupdate

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvotix.apps.databinding.FragmentQuasaRiaListBinding
import com.ixvotix.apps.fragment.core.BaseFragment
import com.ixvotix.apps.helper.SometingStyle
import com.ixvotix.apps.ui.filter.FilterViewModel
import com.ixvotix.apps.ui.filter.NovelFilterDialogFragment
import com.ixvotix.apps.ui.novelcommon.list.NovelListLoadStateAdapter
import com.ixvotix.apps.ui.novelcommon.more.MoreOptionNovelActionHandler
import com.ixvotix.apps.ui.novelcommon.more.MoreOptionNovelDialogFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Adapter rows call back through MoreOptionNovelActionHandler, and the filter dialog calls back
 * through its listener interface.
 */
class QuasaRiaListFragment : BaseFragment(), MoreOptionNovelActionHandler,
        NovelFilterDialogFragment.OnNovelFilterDialogListener {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    internal val lastUpdateViewModel by activityViewModels<QuasaRiaViewModel>()

    /**
     * Holds the category, sort, type and status choices, which every call to loadData reads
     * afresh.
     */
    internal val filterViewModel by activityViewModels<FilterViewModel>()

    /**
     * The coroutine that is collecting the current paged stream; loadData cancels it before
     * starting a new one, so only one stream feeds the adapter.
     */
    private var job: Job? = null

    private lateinit var binding: FragmentQuasaRiaListBinding
    private lateinit var adapter: QuasaRiaListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the saved state is used; on first creation the arguments set by
        // newInstance are used instead.
        savedInstanceState?.let {
            restoreInstanceState(savedInstanceState)
        } ?: run {
            restoreInstanceState(requireArguments())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentQuasaRiaListBinding.inflate(inflater, container, false)
        // Must come after inflate, because every listener and the adapter reach their views
        // through binding.
        initInstances()
        return binding.root
    }

    override fun onItemMoreOptionClickListener(
        storyId: Int,
        title: String,
        writerName: String,
        type: String
    ) {
        createMoreOptionDialogFragment(storyId, title, writerName, type)
    }

    override fun onUseFilterClickListener(categoryText: String) {
        binding.componentFilterBarView.setCategoryText(categoryText)
        // Scrolls to the top before reloading, so the new results are seen from their first row.
        binding.recycleView.scrollToPosition(0)
        loadData()
    }

    private fun initInstances() {
        binding.componentFilterBarView.setOnClickListener {
            createFilterDialogFragment()
        }
        binding.componentErrorStateView.setOnClickListenerRetry {
            binding.componentErrorStateView.stateLoading()
            // The error view switches to its loading state first, and the adapter retries one
            // second later.
            Handler().postDelayed({ adapter.retry() }, 1000)
        }

        binding.componentReturnToTopView.setOnClickReturnToTop {
            viewLifecycleOwner.lifecycleScope.launch {
                binding.componentReturnToTopView.hideReturnToTopView()
            }
            binding.recycleView.scrollToPosition(0)
        }
        initAdapter()
        initSwipeToRefresh()
        loadData()
    }

    private fun loadData(
        mainCategory: Int = filterViewModel.categoryUserSelect.mainCategorySelected,
        subCategory: Int = filterViewModel.categoryUserSelect.subCategorySelected,
    ) {
        // Cancelling first stops an older filter's results from reaching the adapter after a newer
        // request.
        job?.cancel()
        job = lifecycleScope.launch {
            lastUpdateViewModel.getQuasaRiaList(
                "latest",
                mainCategory,
                subCategory,
                filterViewModel.filterSortBy,
                filterViewModel.filterType,
                filterViewModel.filterStatus
            )?.collectLatest {
                // Stops the refresh spinner when the first data arrives after a swipe.
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                // With collectLatest, a newer PagingData cancels any submission that is still in
                // progress.
                adapter.submitData(it)
            }
        }
    }

    private fun initSwipeToRefresh() {
        SometingStyle.setSwipeLayoutGlobalStyle(requireActivity(), binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadData()
        }
    }

    private fun initAdapter() {
        adapter = QuasaRiaListAdapter(Glide.with(requireContext()), this)
        // The header and footer show the prepend and append load states, and their retry actions
        // call back into the same adapter.
        binding.recycleView.adapter = adapter.withLoadStateHeaderAndFooter(
            NovelListLoadStateAdapter { adapter.retry() },
            NovelListLoadStateAdapter { adapter.retry() }
        )
        // On each load-state change, the list, error and loading views are shown or hidden from
        // the source refresh state.
        adapter.addLoadStateListener { loadState ->
            binding.recycleView.isVisible = loadState.source.refresh is LoadState.NotLoading

            binding.componentErrorStateView.isVisible = loadState.source.refresh is LoadState.Error
            binding.componentErrorStateView.stateError(loadState.source.refresh is LoadState.Error)

            // Loading
            binding.componentNovelListLoadingStateView.isVisible =
                loadState.source.refresh is LoadState.Loading

            // Empty list
            val isListEmpty =
                loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0
            // Uses the combined refresh state; a finished refresh with zero items shows the
            // not-found group.
            showEmptyList(isListEmpty)
        }
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Shows the button only when a single scroll moves up by more than 50 pixels and
                // the first visible row is past index 30; for example, dy of -60 at row 40 shows
                // it, while -20 does not.
                if ((dy < -50 && dy < 0) && firstVisibleItemPosition > 30) {
                    binding.componentReturnToTopView.showReturnToTopView()
                }
            }
        })
    }

    /**
     * When the list is not empty, only the not-found group is hidden, and the list's own
     * visibility is left to the load-state listener.
     */
    private fun showEmptyList(isEmptyList: Boolean) {
        if (isEmptyList) {
            binding.groupViewNotFound.visibility = View.VISIBLE
            binding.recycleView.visibility = View.GONE
        } else {
            binding.groupViewNotFound.visibility = View.GONE
        }
    }

    private fun createFilterDialogFragment() {
        NovelFilterDialogFragment.Builder()
            .build()
            .show(childFragmentManager.beginTransaction().apply {
                // Adding the transaction to the back stack means dismissing the dialog, or
                // pressing back, pops this entry.
                addToBackStack("filter_dialog")
            }, "filter_dialog")
    }

    private fun createMoreOptionDialogFragment(storyId: Int, title: String, writerName: String, type : String) {
        MoreOptionNovelDialogFragment.Builder()
            .setStoryId(storyId)
            .setStoryTitle(title)
            .setWriterName(writerName)
            .setStoryType(type)
            .build()
            .show(childFragmentManager.beginTransaction().apply {
                addToBackStack("more_option_dialog")
            }, "more_option_dialog")
    }

    private fun restoreInstanceState(savedInstanceState: Bundle) {

    }

    companion object {

        /**
         * An empty arguments bundle keeps requireArguments in onCreate from throwing on first
         * creation.
         */
        fun newInstance(): QuasaRiaListFragment {
            val args = Bundle()
            val fragment = QuasaRiaListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
