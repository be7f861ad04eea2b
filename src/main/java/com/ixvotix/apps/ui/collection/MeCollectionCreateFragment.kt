/*
 * Shows the user's own created collections as a two-column paged grid, with load-state rows,
 * loading, error and empty views, and pull-to-refresh. onCreateView inflates the binding and then
 * runs initInstances, which wires refresh, builds the adapter and starts loadData. Each reload
 * cancels the previous collection job before collecting a fresh paging flow into the adapter.
 * Tapping a card opens its detail page, while a null or empty id opens the create page. A
 * RESULT_OK from either page reloads the list and passes RESULT_OK up to the host activity.
 */
package com.ixvotix.apps.ui.collection

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvotix.apps.R
import app.novel3.NovelListType
import app.ui.ThemeStyler
import com.ixvotix.apps.databinding.FragmentMeCollectionCreateBinding
import com.ixvotix.apps.helper.RequestCode
import com.ixvotix.apps.ui.home.MainViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import ui.loadstate.FooterLoadStateAdapter
import timber.log.Timber

class MeCollectionCreateFragment : MeCollectionCreateFragmentBase() {

    /**
     * Assigned in onCreateView before initInstances runs, so every other method may use it.
     */
    internal lateinit var binding: FragmentMeCollectionCreateBinding
        private set
    /**
     * Holds the coroutine collecting the paging flow, so a later loadData can cancel it and only
     * one collector feeds the adapter.
     */
    private var loadDataJob: Job? = null
    private lateinit var layoutManager: GridLayoutManager
    internal lateinit var adapter: CollectionAdapter
        private set
    private val collectionViewModel by activityViewModels<CollectionViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    private fun initAdapter() {
        // The click callback passes a collection id, and openCollection decides between the detail
        // page and the create page.
        adapter = CollectionAdapter(Glide.with(requireContext())) {
            openCollection(it)
        }
        // The header and footer load-state rows both retry through the same paging adapter.
        val concatAdapter = adapter.withLoadStateHeaderAndFooter(
                header = FooterLoadStateAdapter { adapter.retry() },
                footer = FooterLoadStateAdapter { adapter.retry() }
        )
        binding.recycleView.adapter = concatAdapter

        // The list, error and loading views follow the source refresh state. The empty view shows
        // only when refresh is NotLoading and the adapter holds at most one item: a count of 1
        // shows it, and a count of 2 hides it.
        adapter.addLoadStateListener {
            binding.recycleView.isVisible = it.source.refresh is LoadState.NotLoading
            binding.errorStateView.isVisible = it.source.refresh is LoadState.Error
            binding.errorStateView.stateError(it.source.refresh is LoadState.Error)
            binding.loadingGroup.isVisible = it.source.refresh is LoadState.Loading
            val isEmpty = it.refresh is LoadState.NotLoading && adapter.itemCount <= 1
            showEmptyState(isEmpty)
        }

        // With two spans, a span size of 1 is half a row and 2 is a full row.
        layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items other than collection cards, load state rows included, take the full row
                val wrapped = concatAdapter.getWrappedAdapterAndPosition(position)
                // For example, the header load-state row at concat position 0 belongs to the
                // header adapter and spans 2. A collection card at adapter position 3 spans 1.
                if (wrapped.first !== adapter) return 2
                return if (adapter.getItemViewType(wrapped.second) != R.layout.item_collection_card) 2 else 1
            }
        }
        binding.recycleView.layoutManager = layoutManager

        // Restore the scroll state only once the adapter has items.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    private fun initInstances() {

        binding.errorStateView.setOnClickListenerRetry(::onRetryClicked)

        // Observed with the view lifecycle owner, so the scroll-to-top event only acts while this
        // view exists.
        mainViewModel.eventReturnToTopPage.observe(viewLifecycleOwner) {
            binding.recycleView.scrollToPosition(0)
        }

        setupSwipeRefresh()
        initAdapter()
        // Runs last because the collector in loadData submits into the adapter that initAdapter
        // creates.
        loadData()
    }

    private fun loadData() {
        // collectLatest also drops the handling of an older PagingData when a newer one arrives.
        loadDataJob?.cancel()
        loadDataJob = lifecycleScope.launch {
            collectionViewModel.getCollectionList(NovelListType.LIST_ME_CREATE).collectLatest {
                // Clears the pull-to-refresh spinner once the first PagingData arrives after a
                // swipe.
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                Timber.tag("TAG_COLLECTION").d("Me Collection Create Submit Data.")
                adapter.submitData(it)
            }
        }
    }

    /**
     * Switches the error view to its loading look, then reloads after a 1000 ms delay posted to
     * the current thread's looper.
     */
    private fun onRetryClicked(view: View) {
        binding.errorStateView.stateLoading()
        val handler = Handler()
        handler.postDelayed(Runnable {
            reloadAfterDelay()
        }, 1000)
    }

    private fun reloadAfterDelay() {
        loadData()
    }

    private fun setupSwipeRefresh() {
        val activity = requireActivity()
        ThemeStyler.setSwipeLayoutGlobalStyle(activity, binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    private fun onSwipeRefresh() {
        loadData()
    }

    private fun handleArguments(bundle: Bundle) {
    }

    /**
     * A non-empty id opens the detail page with that id as an extra. A null or empty id falls
     * through to the create page.
     */
    private fun openCollection(collectionId: String?) {
        collectionId?.let {
            if (it.isNotEmpty()) {
                val intent = Intent(requireActivity(), NovelCollectionListActivity::class.java)
                intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", it)
                startActivityForResult(intent, RequestCode.ACTIVITY_RESULT_COLLECTION_DETAIL)
            } else {
                openCreateCollection()
            }
        } ?: run {
            // Open create page.
            openCreateCollection()
        }
    }

    private fun openCreateCollection() {
        val intent = Intent(requireActivity(), CreateCollectionActivity::class.java)
        startActivityForResult(intent, RequestCode.ACTIVITY_RESULT_CREATE_COLLECTION)
    }

    /**
     * Sets the empty view's title and description each time it becomes visible.
     */
    private fun showEmptyState(show: Boolean) {
        if (show) {
            binding.emptyView.visibility = View.VISIBLE
            val title = getString(R.string.sorry)
            val description = getString(R.string.no_collection_created)
            binding.emptyView.setTitleAndDescription(title, description)
        } else {
            binding.emptyView.visibility = View.GONE
        }

    }

    // region == override ===================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the fragment arguments on first creation, and the saved state bundle when the
        // fragment is recreated.
        if (savedInstanceState == null) {
            val bundle = requireArguments()
            handleArguments(bundle)
        } else {
            handleArguments(savedInstanceState)
        }
    }

    /**
     * Both request codes reload the list. Any RESULT_OK, whatever the request code, marks the host
     * activity's result OK with an empty intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.tag("TAG_COLLECTION").d("onActivityResult requestCode : $requestCode")
        if (resultCode == RESULT_OK) {
            Timber.tag("TAG_COLLECTION").d("onActivityResult RESULT_OK")
            when (requestCode) {
                RequestCode.ACTIVITY_RESULT_COLLECTION_DETAIL -> {
                    // Reload data
                    loadData()
                }
                RequestCode.ACTIVITY_RESULT_CREATE_COLLECTION -> {
                    // Reload data
                    loadData()
                }
            }
            val returnIntent = Intent()
            requireActivity().setResult(RESULT_OK, returnIntent)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager attaches the returned root view.
        binding = FragmentMeCollectionCreateBinding.inflate(inflater, container, false)
        initInstances()

        return binding.root
    }
    // endregion

    companion object {
        /**
         * Supplies an empty arguments bundle, so requireArguments in onCreate does not throw on
         * first creation.
         */
        fun newInstance(
        ) = MeCollectionCreateFragment().apply {
                arguments = Bundle()
            }
    }
}
