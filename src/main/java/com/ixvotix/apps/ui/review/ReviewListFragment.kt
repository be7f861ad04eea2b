/*
 * Shows a paged list of reviews from the activity-scoped ReviewViewModel, with a menu action that
 * opens CreateReviewActivity. initInstances wires swipe refresh, the paging adapter and its
 * load-state listener, then calls loadData to collect the view model's paging flow into the
 * adapter. Swipe refresh and the error view's retry both restart that collection, while the header
 * and footer call the adapter's own retry. The load-state listener switches between the list,
 * loading, error and empty views.
 */
package com.ixvotix.apps.ui.review

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.bumptech.glide.Glide
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentReviewListBinding
import app.ui.fragment.BaseRequestFragment
import app.ui.ThemeStyler
import app.binding.events.SomSomType
import ui.loadstate.FooterLoadStateAdapter
import review.ReviewListAdapter
import review.ReviewViewModel
import timber.log.Timber
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ReviewListFragment : BaseRequestFragment() {
    /**
     * activityViewModels shares this instance with the host activity, so storyId and totalChapter
     * are whatever the activity has set on it.
     */
    private val viewModel: ReviewViewModel by activityViewModels()
    private var loadJob: Job? = null
    private lateinit var binding: FragmentReviewListBinding
    private lateinit var reviewAdapter: ReviewListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            handleArguments(requireArguments())
        } else {
            handleArguments(savedInstanceState)
        }
        // Without this call onCreateOptionsMenu is never invoked, so the write-review action would
        // not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_review, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReviewListBinding.inflate(inflater, container, false)

        initInstances()
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.menu_write_review) {
            openWriteReview()
        }
        // The write-review screen is opened but the superclass result is still returned.
        return super.onOptionsItemSelected(item)
    }

    private fun initAdapter() {
        val glide = Glide.with(requireContext())
        reviewAdapter = ReviewListAdapter(
            glide,
            onClick = {
                onReviewClicked(it)
            }
        ).apply {
            // Both header and footer retry the adapter's own failed page load, not the whole flow.
            binding.recycleView.adapter = withLoadStateHeaderAndFooter(
                header = FooterLoadStateAdapter { retry() },
                footer = FooterLoadStateAdapter { retry() }
            )

            // Visibility follows the source refresh state, so exactly one of list, error view or
            // loading group shows at a time.
            addLoadStateListener { loadState ->
                binding.recycleView.isVisible = loadState.source.refresh is LoadState.NotLoading
                binding.componentErrorStateView.isVisible = loadState.source.refresh is LoadState.Error
                binding.componentErrorStateView.stateError(loadState.source.refresh is LoadState.Error)
                binding.groupLoading.isVisible = loadState.source.refresh is LoadState.Loading

                // This itemCount is the review adapter's own count. With refresh not loading and 0
                // or 1 items, the empty view is shown.
                showEmptyState(loadState.refresh is LoadState.NotLoading && itemCount <= 1)
            }

        }
    }

    private fun initInstances() {
        binding.componentErrorStateView.setOnClickListenerRetry {
            retryLoad(it)
        }

        initSwipeRefresh()
        // The adapter must exist before loadData runs, since the collector submits into the
        // lateinit reviewAdapter.
        initAdapter()
        initViewModel()
        loadData()

    }

    private fun initViewModel() {

    }

    private fun loadData() {
        // Cancelling the previous job keeps a single collector feeding the adapter when refresh or
        // retry calls this again.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.getReviewListByStoryId().collectLatest {
                // The swipe spinner is cleared on the first emission after a pull-to-refresh.
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                Timber.tag("TAG_REVIEW").d("Review List Submit Data.")
                // collectLatest cancels a pending submitData when a newer PagingData arrives.
                reviewAdapter.submitData(it)
            }
        }
    }


    private fun retryLoad(it: View) {
        // The error view shows its loading state, then the reload starts 1000 ms later.
        binding.componentErrorStateView.stateLoading()
        Handler().postDelayed({
            reloadFromRetry()
        }, 1000)
    }

    private fun reloadFromRetry() {
        loadData()
    }

    private fun initSwipeRefresh() {
        ThemeStyler.setSwipeLayoutGlobalStyle(requireActivity(), binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener {
            reloadFromRefresh()
        }
    }

    private fun reloadFromRefresh() {
        loadData()
    }

    private fun onReviewClicked(review: String) {
    }

    private fun openWriteReview() {
        startActivity(
            Intent(activity, CreateReviewActivity::class.java).apply {
                // Both extras come from the shared view model at click time.
                putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", viewModel.storyId)
                putExtra("com.ixvotix.apps.EXTRA_TOTAL_CHAPTER", viewModel.totalChapter)
            }
        )
    }

    private fun handleArguments(bundle: Bundle) {

    }


    companion object {

        fun newInstance(): ReviewListFragment {
            return ReviewListFragment().apply {
                val bundle = Bundle()

                // An empty bundle is still set, because onCreate calls requireArguments, which
                // throws when arguments are null.
                arguments = bundle
            }
        }
    }

    private fun showEmptyState(isShow: Boolean) {
        if (isShow) {
            binding.componentEmptyView.isVisible = true
            // The title comes from a string resource, and the description is left as an empty
            // string.
            binding.componentEmptyView.setTitleAndDescription(getString(R.string.write_review_first), "")
            binding.componentEmptyView.setImage(SomSomType.SOMSOM_RECOMMEND)
        } else {
            binding.componentEmptyView.isVisible = false
        }
    }

}
