/*
 * Shows a paged list of search results, filtered by selections read from an activity-scoped
 * FilterViewModel, together with error, loading, filter-bar, swipe-refresh and return-to-top
 * views. onCreateView inflates the binding and then calls initInstances, which wires the views,
 * builds the adapter and calls loadData. loadData collects the PagingData flow from
 * SearchResultViewModel into the adapter, and the adapter's load-state listener decides which of
 * the list, error view, loading view and filter bar are visible. Applying a filter or swiping to
 * refresh calls loadData again, and the error view's retry buttons call adapter.retry after a
 * one-second loading display.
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
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.common.disableHorizontalSwipeForViewPager
import app.home.section.SectionCallback
import app.state.ErrorType
import app.ui.ThemeStyler
import app.ui.search.SearchResultAdapter2
import analytics2.onPreventDoubleClickListener
import com.ixvotix.apps.core.model.section.SectionItemDao
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.AppSection
import com.ixvotix.apps.databinding.FragmentNovelSearchResultBinding
import com.ixvotix.apps.ui.category.CategoryListViewModel
import com.ixvotix.apps.ui.favorite.FavoriteViewModel
import com.ixvotix.apps.ui.filter.FilterDialogFragment
import com.ixvotix.apps.ui.filter.FilterViewModel
import ui.loadstate.FooterLoadStateAdapter
import com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign.NovelCampaignActivity
import ui.novelcommon.more.StoryMoreOptionListener
import com.ixvotix.apps.ui.searchResult.viewmodel.SearchResultViewModel
import action.MoreOptionDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchResultFragment : HiltSearchResultFragment(),
    StoryMoreOptionListener,
    FilterDialogFragment.FilterSelectionListener,
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener,
    SectionCallback {

    /**
     * Activity-scoped, so these view models are shared with other fragments of the same activity,
     * and the filter selections read in loadData are whatever the activity currently holds.
     */
    private val searchResultViewModel: SearchResultViewModel by activityViewModels()
    private val filterViewModel: FilterViewModel by activityViewModels()
    private val categoryViewModel: CategoryListViewModel by activityViewModels()
    private val favoriteViewModel: FavoriteViewModel by activityViewModels()
    /**
     * Assigned in initAdapter; loadData and the load-state listener read it, so initAdapter must
     * run before either of them.
     */
    lateinit var adapter: SearchResultAdapter2

    /**
     * Holds the running collection of the paging flow so the next loadData can cancel it before
     * starting another.
     */
    private var loadDataJob: Job? = null

    companion object {
        /**
         * Passes an empty arguments bundle; the fragment reads no arguments.
         */
        fun newInstance(): SearchResultFragment {
            val args = Bundle()
            val fragment = SearchResultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FragmentNovelSearchResultBinding

    private fun retryAdapter() {
        adapter.retry()
    }

    // Shows "not found" for an empty result, otherwise restores or keeps the current error state
    private fun updateErrorState(isError: Boolean) {
        if (isError) {
            binding.componentNewErrorStateView.setUpView(ErrorType.ITEM_NOT_FOUND) {
                onErrorBackClick(it)
            }
            showErrorState()
        } else {
            // The branch follows the state the error view already holds, which stateError sets
            // from the refresh LoadState; any other state, including a leftover ITEM_NOT_FOUND,
            // goes to the else branch, which hides the error view and shows the list again.
            when (binding.componentNewErrorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.componentNewErrorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) {
                        onInternetRetryClick(it)
                    }
                    showErrorState()
                }

                ErrorType.SERVER_FAILED -> {
                    binding.componentNewErrorStateView.setUpView(ErrorType.SERVER_FAILED) {
                        onServerRetryClick(it)
                    }
                    showErrorState()
                }

                else -> {
                    binding.componentNewErrorStateView.state = ErrorType.NORMAL_STATE
                    binding.componentNewErrorStateView.visibility = View.GONE
                    binding.recycleView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Closes the whole hosting activity, not just this fragment.
     */
    private fun onErrorBackClick(view: View) {
        requireActivity().finish()
    }

    private fun onInternetRetryClick(view: View) {
        showLoadingAndRetry()
    }

    private fun onServerRetryClick(view: View) {
        showLoadingAndRetry()
    }

    /**
     * Shows the error view in place of the list.
     */
    private fun showErrorState() {
        binding.componentNewErrorStateView.visibility = View.VISIBLE
        binding.componentNewErrorStateView.visibility = View.VISIBLE
        binding.recycleView.visibility = View.GONE
    }

    /**
     * Only a lost connection hides the filter bar; on a server failure or an empty result it stays
     * visible so the user can still change the filters.
     */
    private fun updateFilterBarVisibility() {
        val errorState = binding.componentNewErrorStateView.state
        if (errorState == ErrorType.INTERNET_LOST_CONNECTION) {
            binding.componentSearchResultFilterBar.visibility = View.GONE
        } else {
            binding.componentSearchResultFilterBar.visibility = View.VISIBLE
        }
    }

    private fun initAdapter() {
        adapter = SearchResultAdapter2(
            context = requireContext(),
            moreOptionActionHandler = this,
            promoteSectionActionHandler = this,
            childFragmentManager = this.childFragmentManager,
            lifecycle = lifecycle,
        )
        // Both the header and the footer call retry on the same adapter, so either one re-requests
        // the failed page.
        binding.recycleView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() }
        )
        // Order matters: the first lines set visibility from source.refresh, then updateErrorState
        // may override it. Example: refresh finishes as NotLoading with 0 items, so the list is
        // made visible and the error view hidden, then updateErrorState(true) switches to
        // ITEM_NOT_FOUND, shows the error view and hides the list.
        adapter.addLoadStateListener { loadState ->
            binding.recycleView.isVisible = loadState.source.refresh is LoadState.NotLoading
            binding.componentNewErrorStateView.isVisible = loadState.source.refresh is LoadState.Error
            binding.componentNewErrorStateView.stateError(
                loadState.source.refresh is LoadState.Error,
                loadState.source.refresh
            )
            binding.componentSearchResultLoadingStateView.isVisible =
                loadState.source.refresh is LoadState.Loading
            // Uses the combined refresh state rather than source.refresh, so "empty" is judged
            // only after the whole refresh is NotLoading.
            val isListEmpty =
                loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0
            updateErrorState(isListEmpty)
            updateFilterBarVisibility()
        }

        // The return-to-top button appears only on a fast upward scroll deep in the list. Example:
        // dy = -80 with the first visible item at 42 shows it; dy = -30, or the first visible item
        // at 10, does not. The listener never hides it.
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                // scrolling up
                if (dy < -50) {
                    if (dy < 0 && firstVisibleItem > 30) {
                        binding.componentReturnToTopView.showReturnToTopView()
                    }
                }
            }
        })
    }

    /**
     * Order matters: the adapter and the swipe-refresh listener must exist before loadData submits
     * data and resets the refresh spinner.
     */
    private fun initInstances() {
        // Clicks on the filter bar within 1000 ms of the previous one are ignored, so one tap
        // opens one dialog.
        binding.componentSearchResultFilterBar.onPreventDoubleClickListener(1000) {
            showFilterDialog()
        }
        binding.componentSearchResultFilterBar.setCategory(categoryViewModel.categoryText)
        binding.componentReturnToTopView.setOnClickReturnToTop {
            onReturnToTopClick(it)
        }
        initViewModel()
        initAdapter()
        setupSwipeRefresh()
        loadData()
    }

    private fun initViewModel() {
    }

    private fun loadData() {
        // Drop the previous collection and clear the list before loading again
        loadDataJob?.cancel()
        // Submitting empty PagingData clears the old rows at once, before the new query's first
        // page arrives.
        adapter.submitData(lifecycle, PagingData.empty())
        loadDataJob = lifecycleScope.launch {
            searchResultViewModel.getSearchResultList(
                categoryUserSelect = filterViewModel.categoryUserSelect,
                typeSelect = filterViewModel.typeSelect,
                statusSelect = filterViewModel.statusSelect,
                sortBySelect = filterViewModel.sortBySelect,
            )
                .collectLatest {
                    // Ends the swipe-refresh spinner as soon as data arrives from a reload that a
                    // swipe started.
                    if (binding.swipeRefreshLayout.isRefreshing) {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    adapter.submitData(it)
                }
        }
    }

    private fun showFilterDialog() {
        val dialog = FilterDialogFragment.Builder().build()
        // Shown through the child fragment manager with a back-stack entry, so the back key
        // dismisses the dialog by popping that entry.
        val transaction = childFragmentManager.beginTransaction()
        transaction.addToBackStack("filter_dialog")
        dialog.show(transaction, "filter_dialog")
    }

    /**
     * Forwards the flag to the RecyclerView so its horizontal swipes and an enclosing ViewPager do
     * not compete.
     */
    override fun onEnableViewPagerScrolling(isEnable: Boolean) {
        binding.recycleView.disableHorizontalSwipeForViewPager(isEnable)
    }

    override fun onItemMoreOptionClickListener(
        storyId: Int,
        title: String,
        writerName: String,
        type: String
    ) {
        showMoreOptionDialog(storyId, title, writerName, type)
    }

    private fun showMoreOptionDialog(
        storyId: Int,
        title: String,
        writerName: String,
        type: String
    ) {
        // The more-option type is fixed to "NOVEL_TYPE" for every item on this screen.
        val dialog = MoreOptionDialog.MoreOptionBuilder()
            .setStoryId(storyId)
            .setStoryTitle(title)
            .setWriterName(writerName)
            .setStoryType(type)
            .setMoreOptionType("NOVEL_TYPE")
            .build()
        val transaction = childFragmentManager.beginTransaction()
        transaction.addToBackStack("more_option_dialog")
        dialog.show(transaction, "more_option_dialog")
    }

    /**
     * Called when a filter is applied: shows the new category text, jumps to the top and reloads
     * with the selections in FilterViewModel.
     */
    override fun onUseFilterClickListener(categoryText: String) {
        binding.componentSearchResultFilterBar.setCategory(categoryText)
        binding.recycleView.scrollToPosition(0)
        loadData()
    }

    override fun onAddToCollectionFailed(message: String) {
    }

    override fun onAddToCollectionSuccess(collectionId: String?) {
    }

    /**
     * An empty novelId opens no dialog. This dialog goes through the parent fragment manager,
     * unlike the filter and more-option dialogs, and is tagged with the search-result screen and
     * the TAG section.
     */
    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
        if (novelId.isNotEmpty()) {
            val dialog = CollectionBottomSheetDialogFragment.Builder()
                .setAddToCollectionNovelId(novelId)
                .setAddToCollectionPage(AppScreen.SEARCH_RESULT.value)
                .setAddToCollectionSection(AppSection.TAG.value)
                .build()
            val transaction = this.parentFragmentManager.beginTransaction()
            transaction.addToBackStack("collection_bottom_sheet_dialog")
            dialog.show(transaction, "collection_bottom_sheet_dialog")
        }
    }

    private fun onReturnToTopClick(view: View) {
        // Hiding runs inside lifecycleScope, so it is cancelled with the lifecycle, while the
        // scroll to the top happens immediately.
        lifecycleScope.launch {
            binding.componentReturnToTopView.hideReturnToTopView()
        }
        binding.recycleView.scrollToPosition(0)
    }

    override fun onClickSeeAll(sectionInfo: SectionItemDao) {
        openCampaignActivity(sectionInfo)
    }

    private fun setupSwipeRefresh() {
        ThemeStyler.setSwipeLayoutGlobalStyle(requireActivity(), binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    /**
     * Jumps to the top before reloading, so the refreshed list starts at its first item.
     */
    private fun onSwipeRefresh() {
        binding.recycleView.scrollToPosition(0)
        loadData()
    }

    /**
     * The error view switches to its loading state right away and adapter.retry runs 1000 ms later
     * on the main thread; the load-state listener then updates the views from the result of the
     * retry.
     */
    private fun showLoadingAndRetry() {
        binding.componentNewErrorStateView.stateLoading()
        val delayDuration = 1000L
        Handler(Looper.getMainLooper()).postDelayed({
            retryAdapter()
        }, delayDuration)
    }

    private fun openCampaignActivity(sectionInfo: SectionItemDao) {
        // The campaign screen receives the section's title, path, query and type under these
        // string keys.
        val intent = Intent(requireContext(), NovelCampaignActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_TITLE", sectionInfo.title)
            putExtra("com.ixvotix.apps.EXTRA_PATH", sectionInfo.path)
            putExtra("com.ixvotix.apps.EXTRA_QUERY", sectionInfo.query)
            putExtra("com.ixvotix.apps.EXTRA_TYPE", sectionInfo.type)
        }
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view. The
        // binding must exist before initInstances, since every setup step reads it.
        binding = FragmentNovelSearchResultBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }
}
