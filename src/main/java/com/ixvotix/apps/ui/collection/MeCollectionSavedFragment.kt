/*
 * Shows the user's saved collections as a paged two-column grid, with loading, error, empty and
 * swipe-refresh states. onCreateView inflates the binding and calls initInstances, which wires
 * retry, scroll-to-top and swipe refresh, builds the adapter and grid, then starts loadData.
 * loadData collects pages from the activity-scoped CollectionViewModel into the adapter,
 * cancelling any earlier collection first. Tapping a card opens the collection detail screen, and
 * an OK result from it reloads the list.
 */
package com.ixvotix.apps.ui.collection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentMeCollectionSavedBinding
import com.ixvotix.apps.helper.RequestCode
import com.ixvotix.apps.ui.home.MainViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import timber.log.Timber
import app.novel3.NovelListType
import app.ui.ThemeStyler

class MeCollectionSavedFragment : SavedCollectionFragmentBase() {

    /**
     * Both view models are scoped to the host activity, so their state is shared with other
     * fragments of that activity.
     */
    private val collectionViewModel: CollectionViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Set in onCreateView before initInstances runs, so every later member can use it.
     */
    lateinit var binding: FragmentMeCollectionSavedBinding

    /**
     * Holds the running page collection so loadData can cancel it before starting a new one.
     */
    private var loadDataJob: Job? = null

    private lateinit var layoutManager: GridLayoutManager
    private lateinit var adapter: CollectionAdapter

    private fun initAdapter() {
        val glide = Glide.with(requireContext())

        // Card taps hand the collection id to openCollection.
        adapter = CollectionAdapter(glide, this::openCollection)
        val loadStateAdapter =
            adapter.withLoadStateHeaderAndFooter(
                FooterLoadStateAdapter(adapter::retry),
                FooterLoadStateAdapter(adapter::retry)
            )
        binding.recyclerView.adapter = loadStateAdapter

        // Visibility follows the source refresh state: the list when NotLoading, the error view on
        // Error, the spinner on Loading. The empty view shows once refresh has finished and the
        // paged adapter holds at most one item.
        adapter.addLoadStateListener {
            binding.recyclerView.isVisible = it.source.refresh is LoadState.NotLoading
            binding.errorStateView.isVisible = it.source.refresh is LoadState.Error
            binding.errorStateView.stateError(it.source.refresh is LoadState.Error)
            binding.loadingGroup.isVisible = it.source.refresh is LoadState.Loading
            setEmptyStateVisible(it.refresh is LoadState.NotLoading && adapter.itemCount <= 1)
        }

        binding.recyclerView.adapter = loadStateAdapter

        layoutManager = GridLayoutManager(requireContext(), 2)
        // Collection cards share a row in pairs; every other item spans the full width.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Item view types are layout ids, so only collection cards take a single column.
                // Load state rows come from the other adapters and take the full row.
                val wrapped = loadStateAdapter.getWrappedAdapterAndPosition(position)
                // Rows from the header or footer adapter take both columns.
                if (wrapped.first !== adapter) return 2
                // With the header shown, position 1 maps to position 0 of the paged adapter; a
                // card there takes 1 of the 2 spans, and any other view type takes both.
                return if (adapter.getItemViewType(wrapped.second) == R.layout.item_collection_card) 1 else 2
            }
        }

        binding.recyclerView.layoutManager = layoutManager

        // The saved scroll position is restored only once the adapter has items, not against an
        // empty list.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * Shows the empty view with its sorry title and no-saved-collection text, or removes it from
     * layout.
     */
    private fun setEmptyStateVisible(show: Boolean) {
        if (show) {
            binding.emptyView.isVisible = true
            binding.emptyView.setTitleAndDescription(
                getString(R.string.sorry),
                getString(R.string.no_collection_saved)
            )
        } else {
            binding.emptyView.isGone = true
        }
    }

    /**
     * Empty: the bundle from newInstance carries no values.
     */
    private fun handleArguments(bundle: Bundle) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A first creation reads the fragment arguments; a recreation reads the saved state bundle
        // instead.
        if (savedInstanceState == null) {
            handleArguments(this.requireArguments())
        } else {
            handleArguments(savedInstanceState)
        }
    }

    private fun initInstances() {
        // Retry calls onRetryClick, which waits before reloading.
        binding.errorStateView.setOnClickListenerRetry(this::onRetryClick)

        // Observed with the view lifecycle, so scroll-to-top events stop with the view.
        mainViewModel.eventReturnToTopPage.observe(viewLifecycleOwner) {
            binding.recyclerView.scrollToPosition(0)
        }

        setupSwipeRefresh()

        // The adapter must exist before loadData, because the collector calls adapter.submitData.
        initAdapter()

        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMeCollectionSavedBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    private fun loadData() {
        val ss = NovelListType.LIST_SAVED
        loadDataJob?.cancel()
        loadDataJob = lifecycleScope.launch {
            // collectLatest drops work on an older PagingData as soon as a newer one arrives.
            collectionViewModel.getCollectionList(ss).collectLatest {
                // Ends the swipe spinner once fresh data is emitted, whether the reload came from
                // a swipe or elsewhere.
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                Timber.tag("TAG_COLLECTION")
                    .d("Me Collection Saved Submit Data.")

                adapter.submitData(it)
            }
        }
    }

    private fun onRetryClick(view: View) {
        // Shows the loading state at once, then reloads 1000 ms later on the main thread.
        binding.errorStateView.stateLoading()
        Handler().postDelayed({
            loadDataDelayed()
        }, 1000)
    }

    private fun loadDataDelayed() {
        loadData()
    }

    private fun setupSwipeRefresh() {
        ThemeStyler.setSwipeLayoutGlobalStyle(requireActivity(), binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    private fun onSwipeRefresh() {
        loadData()
    }

    private fun openCollection(id: String) {
        Timber.tag("TAG_COLLECTION").d("Click open collection.")
        // Empty ids open nothing; the request code lets onActivityResult tell this result apart.
        if (!id.isNullOrEmpty()) {
            val intent = Intent(requireActivity(), NovelCollectionListActivity::class.java)
            intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", id)
            startActivityForResult(intent, RequestCode.ACTIVITY_RESULT_COLLECTION_DETAIL)
        }
    }

    companion object {
        fun newInstance(): MeCollectionSavedFragment {
            // An empty bundle still gives onCreate arguments, so requireArguments does not throw.
            val args = Bundle()
            val fragment = MeCollectionSavedFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.tag("TAG_COLLECTION").d("onActivityResult requestCode : $requestCode")
        // Only the collection detail request reloads the list, but any OK result sets OK on the
        // host activity.
        if (resultCode == Activity.RESULT_OK) {
            Timber.tag("TAG_COLLECTION").d("onActivityResult RESULT_OK")
            when (requestCode) {
                RequestCode.ACTIVITY_RESULT_COLLECTION_DETAIL -> {
                    loadData()
                }
            }
            val returnIntent = Intent()

            requireActivity().setResult(Activity.RESULT_OK, returnIntent)
        }
    }
}
