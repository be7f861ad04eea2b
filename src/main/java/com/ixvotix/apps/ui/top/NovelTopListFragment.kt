/*
 * Shows a paged "top" novel list filtered by category, with pull-to-refresh, an error view with
 * retry, an empty-state group and a return-to-top button. A category picked in the category dialog
 * is stored in the activity-scoped view model. loadData then cancels the previous collection job
 * and feeds a fresh PagingData stream into the adapter. The adapter's load-state listener decides
 * which of the list, error, loading and empty views are visible. The binding and adapter are
 * assigned only in onCreateView through initInstances, so the view-related methods depend on the
 * view having been created.
 */
package com.ixvotix.apps.ui.top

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
import com.ixvotix.apps.databinding.FragmentNovelTopListBinding
import com.ixvotix.apps.fragment.core.BaseFragment
import com.ixvotix.apps.helper.SometingStyle
import com.ixvotix.apps.ui.category.CategoryListDialogFragment
import com.ixvotix.apps.ui.novelcommon.list.NovelListLoadStateAdapter
import com.ixvotix.apps.ui.novelcommon.more.MoreOptionNovelActionHandler
import com.ixvotix.apps.ui.novelcommon.more.MoreOptionNovelDialogFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NovelTopListFragment : BaseFragment(), CategoryListDialogFragment.OnCategoryListDialogListener,
    MoreOptionNovelActionHandler {

    lateinit var adapter: NovelTopListAdapter
    lateinit var binding: FragmentNovelTopListBinding
    /**
     * Holds the running collection coroutine so each new load can cancel the previous one before
     * starting.
     */
    private var job: Job? = null
    /**
     * Scoped to the host activity, so the selected category outlives this fragment's view and
     * instance.
     */
    val viewModel: NovelTopListViewModel by activityViewModels()
    var isShow: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the state comes from the arguments bundle that newInstance always
        // sets; after recreation it comes from the saved bundle.
        if (savedInstanceState == null) {
            restoreInstanceState(requireArguments())
        } else {
            restoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNovelTopListBinding.inflate(inflater, container, false)
        initInstances(savedInstanceState)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the adapter assigned in initInstances to add its own state to the outgoing bundle.
        adapter.onSaveInstanceState(outState)
    }

    // interface
    override fun onItemSelectCategoryListener(
        position: Int,
        mainCategory: Int,
        subCategory: Int,
        textCategory: String
    ) {
        binding.componentFilterBarView.setCategoryText(textCategory)
        // Jumps to the top so the new category's first page is in view once it loads.
        binding.recycleView.scrollToPosition(0)
        // Must run before loadData, whose default arguments read the selection back from the view
        // model.
        viewModel.setCategorySelected(mainCategory, subCategory, textCategory)
        loadData()
    }

    override fun onItemMoreOptionClickListener(
        storyId: Int,
        title: String,
        writerName: String,
        type: String
    ) {
        createMoreOptionDialogFragment(storyId, title, writerName, type)
    }

    // method
    private fun initInstances(savedInstanceState: Bundle?) {
        binding.componentFilterBarView.setOnClickListener {
            createCategoryListDialogFragment()
        }

        binding.componentErrorStateView.setOnClickListenerRetry {
            binding.componentErrorStateView.stateLoading()
            // Shows the loading state at once, then retries the failed load one second later on
            // the current thread's looper.
            Handler().postDelayed({ adapter.retry() }, 1000)
        }

        binding.componentReturnToTopView.setOnClickReturnToTop {
            lifecycleScope.launch {
                binding.componentReturnToTopView.hideReturnToTopView()
            }
            binding.recycleView.scrollToPosition(0)
        }

        initAdapter()
        initSwipeToRefresh()
        loadData()
    }

    private fun createCategoryListDialogFragment() {
        val categoryListDialogFragment = CategoryListDialogFragment.Builder()
            .setMainCategorySelect(viewModel.categorySelected.mainCategorySelected)
            .setSubCategorySelect(viewModel.categorySelected.subCategorySelected)
            .build()

        val transaction = childFragmentManager.beginTransaction()
        // The dialog's transaction goes on the child back stack under the same tag as the dialog,
        // so Back pops it.
        transaction.addToBackStack("category_dialog")
        categoryListDialogFragment.show(transaction, "category_dialog")
    }

    private fun createMoreOptionDialogFragment(
        storyId: Int,
        title: String,
        writerName: String,
        type: String
    ) {
        val moreOptionNovelDialogFragment = MoreOptionNovelDialogFragment.Builder()
            .setStoryId(storyId)
            .setStoryTitle(title)
            .setWriterName(writerName)
            .setStoryType(type)
            .build()
        val transaction = childFragmentManager.beginTransaction()
        transaction.addToBackStack("more_option_dialog")
        moreOptionNovelDialogFragment.show(transaction, "more_option_dialog")
    }

    private fun initSwipeToRefresh() {
        SometingStyle.setSwipeLayoutGlobalStyle(requireActivity(), binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadData()
        }
    }

    private fun initAdapter() {
        adapter =
            NovelTopListAdapter(glide = Glide.with(requireContext()) , this)

        // The header and footer show prepend and append load states, and each one offers its own
        // retry.
        binding.recycleView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = NovelListLoadStateAdapter { adapter.retry() },
            footer = NovelListLoadStateAdapter { adapter.retry() }
        )

        adapter.addLoadStateListener { loadState ->
            binding.recycleView.isVisible = loadState.source.refresh is LoadState.NotLoading
            binding.componentErrorStateView.isVisible = loadState.source.refresh is LoadState.Error
            binding.componentErrorStateView.stateError(loadState.source.refresh is LoadState.Error)
            binding.componentNovelListLoadingStateView.isVisible =
                loadState.source.refresh is LoadState.Loading
            // If a category has no results, refresh ends NotLoading with itemCount 0, so the
            // not-found group is shown and the list is hidden.
            val isListEmpty =
                loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0
            showEmptyList(isListEmpty)
        }

        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstPos =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // The dy < -50 test already implies dy < 0. For example, dy = -60 with the first
                // visible position at 40 shows the button, but dy = -20 does not. The button is
                // hidden only by tapping it.
                if (dy < -50 && dy < 0 && firstPos > 30) {
                    binding.componentReturnToTopView.showReturnToTopView()
                }
            }
        })
    }

    private fun showEmptyList(show: Boolean) {
        if (show) {
            binding.groupViewNotFound.visibility = View.VISIBLE
            // The else branch leaves the list's visibility alone; the load-state listener sets it
            // again on each callback before calling this.
            binding.recycleView.visibility = View.GONE
        } else {
            binding.groupViewNotFound.visibility = View.GONE
        }
    }

    /**
     * Callers that pass nothing load the category currently stored in the view model.
     */
    private fun loadData(
        mainCategory: Int = viewModel.categorySelected.mainCategorySelected,
        subCategory: Int = viewModel.categorySelected.subCategorySelected,
    ) {
        job?.cancel()
        job = lifecycleScope.launch {
            // If the view model returns null, nothing is collected and the job simply ends.
            viewModel.getNovelTopList("top", mainCategory, subCategory)
                ?.collectLatest { pagingData ->
                    if (binding.swipeRefreshLayout.isRefreshing) {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    // submitData suspends, and collectLatest cancels it whenever a newer
                    // PagingData is emitted.
                    adapter.submitData(pagingData)
                }
        }
    }

    private fun restoreInstanceState(savedInstanceState: Bundle) {
    }

    companion object {
        fun newInstance(): NovelTopListFragment {
            val fragment = NovelTopListFragment()
            // An empty arguments bundle is still set so that requireArguments in onCreate succeeds
            // on first creation.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
